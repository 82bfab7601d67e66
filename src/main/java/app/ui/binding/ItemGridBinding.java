package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import iribgeh.bedwars.R;

/**
 * Grid item views held as final fields, each set once.
 */
public final class ItemGridBinding {
    public final CardView rootCard;

    public final TextView titleText;
    public final RecyclerView recyclerView;

    public final ImageView iconImage;

    public final ImageButton closeButton;

    public final TextView labelText;

    public final TextView valueText;

    /**
     * Stored as passed, with no null checks. The TextView parameters share a type, so swapping
     * them compiles yet shows text in the wrong view.
     */
    public ItemGridBinding(
            CardView rootCard,
            TextView titleText,
            RecyclerView recyclerView,
            TextView extraText,
            ImageView iconImage,
            ImageButton closeButton,
            TextView labelText,
            TextView valueText
    ) {
        this.rootCard = rootCard;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.iconImage = iconImage;
        this.closeButton = closeButton;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    public static ItemGridBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_grid, null, false);
        // The lookups run in the constructor's order; id names the first view found missing.
        int id;
        missing:
        {
            TextView titleText = (TextView) view.findViewById(id = R.id.ads_badge);
            if (titleText == null) break missing;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(id = R.id.item_ads);
            if (recyclerView == null) break missing;
            TextView extraText = (TextView) view.findViewById(id = R.id.item_mod_hint);
            if (extraText == null) break missing;
            ImageView iconImage = (ImageView) view.findViewById(id = R.id.item_mod_image);
            if (iconImage == null) break missing;
            ImageButton closeButton = (ImageButton) view.findViewById(id = R.id.item_mod_info_btn);
            if (closeButton == null) break missing;
            TextView labelText = (TextView) view.findViewById(id = R.id.item_mod_timer);
            if (labelText == null) break missing;
            TextView valueText = (TextView) view.findViewById(id = R.id.item_mod_title);
            if (valueText == null) break missing;
            return new ItemGridBinding((CardView) view, titleText, recyclerView, extraText, iconImage, closeButton, labelText, valueText);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
