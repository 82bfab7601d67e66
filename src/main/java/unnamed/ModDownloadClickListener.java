/*
 * Handles two kinds of click for an OpenModFragment, and casts each Object field to its concrete
 * type on click, so a field of the wrong type fails with ClassCastException. Mode 0 makes sure a
 * storage permission is granted and requests both storage permissions with request code 1 when
 * neither is. Once a permission is granted, it dismisses the current dialog and builds a download
 * dialog from dialog_mod_download, filling in the mod's title, image, ads list and download files.
 * Mode 1 dismisses the dialog and opens the mod page through OpenModFragment.openModPage.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.mod.adapter.AdsAdapter;
import app.mod.adapter.DownloadFileAdapter;
import app.mods.ui.AdsClickHandler;
import app.mods.ui.DownloadButtonClickHandler;
import app.mods.ui.OpenModClickListener;
import app.ui.binding.ItemHeaderBinding;

import com.squareup.picasso.Picasso;

import dev.orange.seventysix.fragments.OpenModFragment;
import dev.orange.seventysix.mod.ModData;

import iribgeh.bedwars.R;

/**
 * Mode 0 checks the storage permissions and shows the download dialog of the mod,
 * mode 1 opens the mod page.
 */
public final class ModDownloadClickListener implements View.OnClickListener {
    public final Object fragment;
    /**
     * The AlertDialog already on screen. Mode 1 always dismisses it, and mode 0 dismisses it only
     * after a permission check passes.
     */
    public final Object dialog;
    public final Object modData;
    public final int mode;

    public ModDownloadClickListener(int mode, Object fragment, Object dialog, Object modData) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
        this.modData = modData;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Fragment host = (OpenModFragment) fragment;
                // request the storage permissions when neither of them is granted
                boolean permissionsGranted;
                // Permissions are requested only when neither check returns PERMISSION_GRANTED; if
                // either does, the dialog is shown.
                if (ContextCompat.checkSelfPermission(host.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE")
                        != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(host.requireContext(), "android.permission.READ_EXTERNAL_STORAGE")
                        != PackageManager.PERMISSION_GRANTED) {
                    FragmentActivity activity = host.requireActivity();
                    String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"};
                    // From API 23 on, the activity validates request code 1 and then requests the
                    // permissions directly. On older versions, ActivityCompat.requestPermissions
                    // is posted to the main looper, so it runs after this click handler returns.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        activity.validateRequestPermissionsRequestCode(1);
                        activity.requestPermissions(permissions, 1);
                    } else {
                        new Handler(Looper.getMainLooper()).post(() -> ActivityCompat.requestPermissions(activity, permissions, 1));
                    }
                    // Nothing is shown on this click; the dialog appears on a later click once a
                    // check returns PERMISSION_GRANTED.
                    permissionsGranted = false;
                } else {
                    permissionsGranted = true;
                }
                if (permissionsGranted) {
                    ((AlertDialog) dialog).dismiss();
                    OpenModFragment openMod = (OpenModFragment) fragment;
                    ModData mod = (ModData) modData;
                    // The layout is inflated with no parent and not attached, and the resulting
                    // view is later handed to the dialog through setView.
                    View root = openMod.getLayoutInflater().inflate(R.layout.dialog_mod_download, null, false);
                    // missingId always names the next view to be looked up, and each successful
                    // findViewById moves it one step on. When a lookup returns null, the code
                    // falls through to the exception at the end with that view's id. For example,
                    // if item_ads is absent, missingId is still R.id.item_ads.
                    int missingId = R.id.ads_badge;
                    TextView adsBadge = (TextView) root.findViewById(R.id.ads_badge);
                    if (adsBadge != null) {
                        missingId = R.id.item_ads;
                        RecyclerView itemAds = (RecyclerView) root.findViewById(R.id.item_ads);
                        if (itemAds != null) {
                            missingId = R.id.item_download_all_text;
                            TextView itemDownloadAllText = (TextView) root.findViewById(R.id.item_download_all_text);
                            if (itemDownloadAllText != null) {
                                missingId = R.id.item_download_item_rv;
                                RecyclerView itemDownloadItemRv =
                                        (RecyclerView) root.findViewById(R.id.item_download_item_rv);
                                if (itemDownloadItemRv != null) {
                                    missingId = R.id.item_mod_image;
                                    ImageView itemModImage = (ImageView) root.findViewById(R.id.item_mod_image);
                                    if (itemModImage != null) {
                                        missingId = R.id.item_mod_info_btn;
                                        ImageButton itemModInfoBtn =
                                                (ImageButton) root.findViewById(R.id.item_mod_info_btn);
                                        if (itemModInfoBtn != null) {
                                            missingId = R.id.item_mod_title;
                                            TextView itemModTitle = (TextView) root.findViewById(R.id.item_mod_title);
                                            if (itemModTitle != null) {
                                                // The binding casts the inflated root to CardView,
                                                // so the layout's root element must be a CardView.
                                                ItemHeaderBinding binding = new ItemHeaderBinding(
                                                        (CardView) root, adsBadge, itemAds, itemDownloadAllText,
                                                        itemDownloadItemRv, itemModImage, itemModInfoBtn, itemModTitle);
                                                binding.itemModTitle.setText(mod.getTitle().getRendered());
                                                // When the media URL is empty, no image load is
                                                // started and the image view keeps what the layout
                                                // gave it.
                                                if (mod.getJetpack_featured_media_url().length() > 0) {
                                                    Picasso.get().load(mod.getJetpack_featured_media_url())
                                                            .into(binding.itemModImage, null);
                                                }
                                                // The badge is hidden when the view model has no
                                                // ads, but the ads adapter is still set, on an empty
                                                // list in that case.
                                                if (openMod.getViewModel().getAllAds().isEmpty()) {
                                                    binding.adsBadge.setVisibility(View.GONE);
                                                }
                                                binding.itemAds.setAdapter(new AdsAdapter(openMod.getViewModel().getAllAds(),
                                                        new AdsClickHandler(openMod)));
                                                // The dialog is created before the adapters and
                                                // listeners so that DownloadButtonClickHandler and
                                                // OpenModClickListener both receive this same dialog
                                                // instance.
                                                AlertDialog.Builder builder = new AlertDialog.Builder(openMod.requireContext());
                                                builder.setView(binding.rootCard);
                                                AlertDialog downloadDialog = builder.create();
                                                binding.itemDownloadItemRv.setAdapter(new DownloadFileAdapter(
                                                        mod.getMeta_box().getDownload_files(),
                                                        new DownloadButtonClickHandler(openMod, downloadDialog, binding)));
                                                binding.itemModInfoBtn.setOnClickListener(
                                                        new OpenModClickListener(openMod, downloadDialog, mod));
                                                // setTooltipText exists only from API 26, so on
                                                // older devices the info button gets no tooltip.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                    binding.itemModInfoBtn.setTooltipText(openMod.getString(R.string.details));
                                                }
                                                Window window = downloadDialog.getWindow();
                                                if (window != null) {
                                                    // A transparent window shows only the inflated card
                                                    // instead of the default dialog background.
                                                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                }
                                                // After the dialog is shown, the method returns, so
                                                // the exception below is reached only when a view
                                                // lookup failed. The requireActivity call after show
                                                // throws if the fragment has been detached.
                                                downloadDialog.show();
                                                ((OpenModFragment) fragment).requireActivity();
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // getResourceName turns missingId into a name of the form package:id/entry for
                    // the exception message.
                    String resourceName = root.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                break;
            }
            // The dialog is dismissed first, and then openModPage is given the fragment and the
            // mod data.
            case 1: {
                AlertDialog alertDialog = (AlertDialog) dialog;
                alertDialog.dismiss();
                OpenModFragment.openModPage((OpenModFragment) fragment, (ModData) modData);
                break;
            }
            default:
                // Any mode other than 0 or 1 throws a NullPointerException through throw null.
                throw null;
        }
    }
}
