// Stand-in for the HTML image getter o.b.a.b of an unavailable library, not the real library:
// loads each <img> with Picasso and redraws the TextView when it arrives.
package o.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import java.util.ArrayList;
import java.util.List;

/**
 * e is the HTML, a the TextView it is shown in, d the factor the image's pixel size is
 * multiplied by. f holds the current getter.
 */
public class b implements Html.ImageGetter {
    public static b f;

    public String e;
    public int d;
    public TextView a;

    private final Context context;
    // Picasso keeps Targets weakly, so they are held here until their image arrives or fails.
    private final List<Target> loading = new ArrayList<>();

    public b(Context context) {
        this.context = context;
    }

    /** Returns an empty holder that gets the image (level 1) once Picasso has loaded it. */
    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable holder = new LevelListDrawable();
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                loading.remove(this);
                holder.addLevel(1, 1, new BitmapDrawable(context.getResources(), bitmap));
                holder.setBounds(0, 0, bitmap.getWidth() * d, bitmap.getHeight() * d);
                holder.setLevel(1);
                a.setText(a.getText());
            }

            @Override
            public void onBitmapFailed(Exception error, Drawable errorDrawable) {
                loading.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        loading.add(target);
        Picasso.get().load(source).into(target);
        return holder;
    }
}
