// Written as the view binding generator writes it, for layout/full_screen_native_ad_dialog.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.solneno.edge.screen.action.smart.panel.sidebar.R;

/**
 * Gives typed fields for three views of the full-screen native ad dialog, found once by id in bind
 * so callers skip findViewById.
 */
public final class FullScreenNativeAdDialogBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flNativeAdPlaceHolder;

  @NonNull
  public final TextView ivCloseAd;

  @NonNull
  public final ImageView ivLoading;

  /**
   * Instances come only from bind, after every view has been found.
   */
  private FullScreenNativeAdDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flNativeAdPlaceHolder, @NonNull TextView ivCloseAd,
      @NonNull ImageView ivLoading) {
    this.rootView = rootView;
    this.flNativeAdPlaceHolder = flNativeAdPlaceHolder;
    this.ivCloseAd = ivCloseAd;
    this.ivLoading = ivLoading;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenNativeAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenNativeAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view itself, so bind gets the inflated root; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.full_screen_native_ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenNativeAdDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found; only
    // when all three exist does the block return.
    missingId: {
      id = R.id.fl_native_ad_place_holder;
      FrameLayout flNativeAdPlaceHolder = rootView.findViewById(id);
      if (flNativeAdPlaceHolder == null) {
        break missingId;
      }

      id = R.id.iv_close_ad;
      TextView ivCloseAd = rootView.findViewById(id);
      if (ivCloseAd == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new FullScreenNativeAdDialogBinding((FrameLayout) rootView, flNativeAdPlaceHolder,
          ivCloseAd, ivLoading);
    }
    // getResourceName gives the full name, package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
