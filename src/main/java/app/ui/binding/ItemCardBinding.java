package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import iribgeh.bedwars.R;

/**
 * Card item views held as final fields, each set once.
 */
public final class ItemCardBinding {
    public final TextView subtitleText;

    public final RecyclerView listView;

    public final CardView rootCard;

    public final ImageButton menuButton;

    public final Button actionButton;

    public final TextView titleText;
    public final ImageView iconImage;

    /**
     * References are stored as passed, with no null checks. The TextView parameters share a type,
     * so a swapped argument compiles yet binds the wrong view.
     */
    public ItemCardBinding(
            CardView rootCard,
            TextView titleText,
            RecyclerView listView,
            ImageView iconImage,
            ImageButton menuButton,
            Button actionButton,
            TextView subtitleText,
            TextView extraText
    ) {
        this.rootCard = rootCard;
        this.titleText = titleText;
        this.listView = listView;
        this.iconImage = iconImage;
        this.menuButton = menuButton;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }

    public static ItemCardBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_card, null, false);
        // The lookups run in the constructor's order; id names the first view found missing.
        int id;
        missing:
        {
            TextView titleText = (TextView) view.findViewById(id = R.id.ads_badge);
            if (titleText == null) break missing;
            RecyclerView listView = (RecyclerView) view.findViewById(id = R.id.item_ads);
            if (listView == null) break missing;
            ImageView iconImage = (ImageView) view.findViewById(id = R.id.item_mod_image);
            if (iconImage == null) break missing;
            ImageButton menuButton = (ImageButton) view.findViewById(id = R.id.item_mod_info_btn);
            if (menuButton == null) break missing;
            Button actionButton = (Button) view.findViewById(id = R.id.item_mod_install_btn);
            if (actionButton == null) break missing;
            TextView subtitleText = (TextView) view.findViewById(id = R.id.item_mod_title);
            if (subtitleText == null) break missing;
            TextView extraText = (TextView) view.findViewById(id = R.id.item_mod_unlocked);
            if (extraText == null) break missing;
            return new ItemCardBinding((CardView) view, titleText, listView, iconImage, menuButton, actionButton, subtitleText, extraText);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
