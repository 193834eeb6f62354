/*
 * Gives typed access to a share-poster dialog whose linear root holds cancel, QR code and save
 * images, a poster container and a notice text. inflate turns the layout resource into views and
 * passes the root to bind. bind finds the five children by ID in order and builds the holder only
 * if all exist; otherwise it throws with the name of the first one missing.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class DialogSharePosterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final ImageView saveImage;

  @NonNull
  public final LinearLayout posterLayout;

  @NonNull
  public final TextView notifyText;

  public DialogSharePosterBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView cancelImage, @NonNull ImageView qrcodeImage,
      @NonNull ImageView saveImage, @NonNull LinearLayout posterLayout,
      @NonNull TextView notifyText) {
    this.rootLayout = rootLayout;
    this.cancelImage = cancelImage;
    this.qrcodeImage = qrcodeImage;
    this.saveImage = saveImage;
    this.posterLayout = posterLayout;
    this.notifyText = notifyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_poster, parent, false);
    // attachToRoot is false in the inflate call above, so this is the only attach, and it needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePosterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the break leaves the failing ID in id. With iv_save missing,
    // the message names iv_save after iv_cancel and iv_qrcode were found, and ll_poster and
    // tv_notify are not looked up.
    missingId: {
      id = R.id.iv_cancel;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView qrcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.ll_poster;
      LinearLayout posterLayout = ViewBindings.findChildViewById(rootView, id);
      if (posterLayout == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView notifyText = ViewBindings.findChildViewById(rootView, id);
      if (notifyText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a LinearLayout.
      return new DialogSharePosterBinding((LinearLayout) rootView, cancelImage, qrcodeImage,
          saveImage, posterLayout, notifyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
