/*
 * Binds the view_uvc_camera layout to forty-eight typed, final fields: a test button, twenty
 * camera texture views, twenty LinearLayouts named llCamera1 to llCamera20, and zoom, screen-size
 * and other controls. inflate builds the tree from the layout resource and passes its root to
 * bind. bind finds every child by id in a fixed order and either builds the binding or throws on
 * the first absent view, so a returned instance never holds a null field. Callers then use the
 * fields directly. The root must be a LinearLayout, since bind casts it.
 */
package com.lorroza.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.erp.R;
import com.serenegiant.widget.UVCCameraTextureView;

public final class ViewUvcCameraBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind, narrowed by a cast, so
   * attaching it places the whole layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTest;

  /**
   * First of twenty camera views. Fields run in lexical id order, so cameraTextureView10 to 19
   * come before cameraTextureView2, and the constructor and bind keep that same order.
   */
  @NonNull
  public final UVCCameraTextureView cameraTextureView1;

  @NonNull
  public final UVCCameraTextureView cameraTextureView10;

  @NonNull
  public final UVCCameraTextureView cameraTextureView11;

  @NonNull
  public final UVCCameraTextureView cameraTextureView12;

  @NonNull
  public final UVCCameraTextureView cameraTextureView13;

  @NonNull
  public final UVCCameraTextureView cameraTextureView14;

  @NonNull
  public final UVCCameraTextureView cameraTextureView15;

  @NonNull
  public final UVCCameraTextureView cameraTextureView16;

  @NonNull
  public final UVCCameraTextureView cameraTextureView17;

  @NonNull
  public final UVCCameraTextureView cameraTextureView18;

  @NonNull
  public final UVCCameraTextureView cameraTextureView19;

  @NonNull
  public final UVCCameraTextureView cameraTextureView2;

  @NonNull
  public final UVCCameraTextureView cameraTextureView20;

  @NonNull
  public final UVCCameraTextureView cameraTextureView3;

  @NonNull
  public final UVCCameraTextureView cameraTextureView4;

  @NonNull
  public final UVCCameraTextureView cameraTextureView5;

  @NonNull
  public final UVCCameraTextureView cameraTextureView6;

  @NonNull
  public final UVCCameraTextureView cameraTextureView7;

  @NonNull
  public final UVCCameraTextureView cameraTextureView8;

  @NonNull
  public final UVCCameraTextureView cameraTextureView9;

  /**
   * cbUsePaddle and etZoom sit after the camera views only because of alphabetical id order;
   * nothing in this class links them to any camera.
   */
  @NonNull
  public final CheckBox cbUsePaddle;

  @NonNull
  public final EditText etZoom;

  /**
   * Twenty LinearLayouts, also in lexical order. This class stores them independently of the
   * camera views and does not relate llCameraN to cameraTextureViewN.
   */
  @NonNull
  public final LinearLayout llCamera1;

  @NonNull
  public final LinearLayout llCamera10;

  @NonNull
  public final LinearLayout llCamera11;

  @NonNull
  public final LinearLayout llCamera12;

  @NonNull
  public final LinearLayout llCamera13;

  @NonNull
  public final LinearLayout llCamera14;

  @NonNull
  public final LinearLayout llCamera15;

  @NonNull
  public final LinearLayout llCamera16;

  @NonNull
  public final LinearLayout llCamera17;

  @NonNull
  public final LinearLayout llCamera18;

  @NonNull
  public final LinearLayout llCamera19;

  @NonNull
  public final LinearLayout llCamera2;

  @NonNull
  public final LinearLayout llCamera20;

  @NonNull
  public final LinearLayout llCamera3;

  @NonNull
  public final LinearLayout llCamera4;

  @NonNull
  public final LinearLayout llCamera5;

  @NonNull
  public final LinearLayout llCamera6;

  @NonNull
  public final LinearLayout llCamera7;

  @NonNull
  public final LinearLayout llCamera8;

  @NonNull
  public final LinearLayout llCamera9;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SeekBar sbZoom;

  @NonNull
  public final Spinner spScreenSize;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvPlateid;

  /**
   * Parameters follow the field order exactly, and bind passes its arguments in that same order.
   * Twenty parameters share UVCCameraTextureView and twenty-one share LinearLayout, so a swapped
   * pair still compiles and silently binds the wrong view to a field.
   */
  private ViewUvcCameraBinding(@NonNull LinearLayout rootView, @NonNull Button btnTest,
      @NonNull UVCCameraTextureView cameraTextureView1, @NonNull UVCCameraTextureView cameraTextureView10,
      @NonNull UVCCameraTextureView cameraTextureView11,
      @NonNull UVCCameraTextureView cameraTextureView12,
      @NonNull UVCCameraTextureView cameraTextureView13,
      @NonNull UVCCameraTextureView cameraTextureView14,
      @NonNull UVCCameraTextureView cameraTextureView15,
      @NonNull UVCCameraTextureView cameraTextureView16,
      @NonNull UVCCameraTextureView cameraTextureView17,
      @NonNull UVCCameraTextureView cameraTextureView18,
      @NonNull UVCCameraTextureView cameraTextureView19, @NonNull UVCCameraTextureView cameraTextureView2,
      @NonNull UVCCameraTextureView cameraTextureView20, @NonNull UVCCameraTextureView cameraTextureView3,
      @NonNull UVCCameraTextureView cameraTextureView4, @NonNull UVCCameraTextureView cameraTextureView5,
      @NonNull UVCCameraTextureView cameraTextureView6, @NonNull UVCCameraTextureView cameraTextureView7,
      @NonNull UVCCameraTextureView cameraTextureView8, @NonNull UVCCameraTextureView cameraTextureView9,
      @NonNull CheckBox cbUsePaddle, @NonNull EditText etZoom, @NonNull LinearLayout llCamera1,
      @NonNull LinearLayout llCamera10, @NonNull LinearLayout llCamera11,
      @NonNull LinearLayout llCamera12, @NonNull LinearLayout llCamera13,
      @NonNull LinearLayout llCamera14, @NonNull LinearLayout llCamera15,
      @NonNull LinearLayout llCamera16, @NonNull LinearLayout llCamera17,
      @NonNull LinearLayout llCamera18, @NonNull LinearLayout llCamera19,
      @NonNull LinearLayout llCamera2, @NonNull LinearLayout llCamera20,
      @NonNull LinearLayout llCamera3, @NonNull LinearLayout llCamera4,
      @NonNull LinearLayout llCamera5, @NonNull LinearLayout llCamera6,
      @NonNull LinearLayout llCamera7, @NonNull LinearLayout llCamera8,
      @NonNull LinearLayout llCamera9, @NonNull LinearLayout llContainer, @NonNull SeekBar sbZoom,
      @NonNull Spinner spScreenSize, @NonNull ScrollView svContainer, @NonNull TextView tvPlateid) {
    // Plain assignments with no checks. Non-null holds only because bind leaves before
    // construction whenever a lookup fails.
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.cameraTextureView1 = cameraTextureView1;
    this.cameraTextureView10 = cameraTextureView10;
    this.cameraTextureView11 = cameraTextureView11;
    this.cameraTextureView12 = cameraTextureView12;
    this.cameraTextureView13 = cameraTextureView13;
    this.cameraTextureView14 = cameraTextureView14;
    this.cameraTextureView15 = cameraTextureView15;
    this.cameraTextureView16 = cameraTextureView16;
    this.cameraTextureView17 = cameraTextureView17;
    this.cameraTextureView18 = cameraTextureView18;
    this.cameraTextureView19 = cameraTextureView19;
    this.cameraTextureView2 = cameraTextureView2;
    this.cameraTextureView20 = cameraTextureView20;
    this.cameraTextureView3 = cameraTextureView3;
    this.cameraTextureView4 = cameraTextureView4;
    this.cameraTextureView5 = cameraTextureView5;
    this.cameraTextureView6 = cameraTextureView6;
    this.cameraTextureView7 = cameraTextureView7;
    this.cameraTextureView8 = cameraTextureView8;
    this.cameraTextureView9 = cameraTextureView9;
    this.cbUsePaddle = cbUsePaddle;
    this.etZoom = etZoom;
    this.llCamera1 = llCamera1;
    this.llCamera10 = llCamera10;
    this.llCamera11 = llCamera11;
    this.llCamera12 = llCamera12;
    this.llCamera13 = llCamera13;
    this.llCamera14 = llCamera14;
    this.llCamera15 = llCamera15;
    this.llCamera16 = llCamera16;
    this.llCamera17 = llCamera17;
    this.llCamera18 = llCamera18;
    this.llCamera19 = llCamera19;
    this.llCamera2 = llCamera2;
    this.llCamera20 = llCamera20;
    this.llCamera3 = llCamera3;
    this.llCamera4 = llCamera4;
    this.llCamera5 = llCamera5;
    this.llCamera6 = llCamera6;
    this.llCamera7 = llCamera7;
    this.llCamera8 = llCamera8;
    this.llCamera9 = llCamera9;
    this.llContainer = llContainer;
    this.sbZoom = sbZoom;
    this.spScreenSize = spScreenSize;
    this.svContainer = svContainer;
    this.tvPlateid = tvPlateid;
  }

  /**
   * Declared as LinearLayout rather than View, so callers get LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUvcCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUvcCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.view_uvc_camera, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true with a null parent throws
    // NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any of the forty-eight ids, bind throws, so inflate throws too and
    // returns no binding.
    return bind(root);
  }

  @NonNull
  public static ViewUvcCameraBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is assigned before each findViewById, so after
    // any break it still names the view that was not found.
    int id;
    // Labeled block used as a single failure exit: every failed lookup breaks to the code after
    // it, and only a full pass reaches the return.
    missingId: {
      id = R.id.btn_test;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. The assignment also casts to the local's type, so a view of another class under this
      // id throws ClassCastException rather than giving null.
      Button btnTest = rootView.findViewById(id);
      if (btnTest == null) {
        break missingId;
      }

      // Camera views are checked in lexical id order: 1, 10 to 19, 2, 20, then 3 to 9. If
      // camera_texture_view2 and camera_texture_view10 are both absent, the view10 check runs
      // first, so the exception names camera_texture_view10.
      id = R.id.camera_texture_view1;
      UVCCameraTextureView cameraTextureView1 = rootView.findViewById(id);
      if (cameraTextureView1 == null) {
        break missingId;
      }

      id = R.id.camera_texture_view10;
      UVCCameraTextureView cameraTextureView10 = rootView.findViewById(id);
      if (cameraTextureView10 == null) {
        break missingId;
      }

      id = R.id.camera_texture_view11;
      UVCCameraTextureView cameraTextureView11 = rootView.findViewById(id);
      if (cameraTextureView11 == null) {
        break missingId;
      }

      id = R.id.camera_texture_view12;
      UVCCameraTextureView cameraTextureView12 = rootView.findViewById(id);
      if (cameraTextureView12 == null) {
        break missingId;
      }

      id = R.id.camera_texture_view13;
      UVCCameraTextureView cameraTextureView13 = rootView.findViewById(id);
      if (cameraTextureView13 == null) {
        break missingId;
      }

      id = R.id.camera_texture_view14;
      UVCCameraTextureView cameraTextureView14 = rootView.findViewById(id);
      if (cameraTextureView14 == null) {
        break missingId;
      }

      id = R.id.camera_texture_view15;
      UVCCameraTextureView cameraTextureView15 = rootView.findViewById(id);
      if (cameraTextureView15 == null) {
        break missingId;
      }

      id = R.id.camera_texture_view16;
      UVCCameraTextureView cameraTextureView16 = rootView.findViewById(id);
      if (cameraTextureView16 == null) {
        break missingId;
      }

      id = R.id.camera_texture_view17;
      UVCCameraTextureView cameraTextureView17 = rootView.findViewById(id);
      if (cameraTextureView17 == null) {
        break missingId;
      }

      id = R.id.camera_texture_view18;
      UVCCameraTextureView cameraTextureView18 = rootView.findViewById(id);
      if (cameraTextureView18 == null) {
        break missingId;
      }

      id = R.id.camera_texture_view19;
      UVCCameraTextureView cameraTextureView19 = rootView.findViewById(id);
      if (cameraTextureView19 == null) {
        break missingId;
      }

      id = R.id.camera_texture_view2;
      UVCCameraTextureView cameraTextureView2 = rootView.findViewById(id);
      if (cameraTextureView2 == null) {
        break missingId;
      }

      id = R.id.camera_texture_view20;
      UVCCameraTextureView cameraTextureView20 = rootView.findViewById(id);
      if (cameraTextureView20 == null) {
        break missingId;
      }

      id = R.id.camera_texture_view3;
      UVCCameraTextureView cameraTextureView3 = rootView.findViewById(id);
      if (cameraTextureView3 == null) {
        break missingId;
      }

      id = R.id.camera_texture_view4;
      UVCCameraTextureView cameraTextureView4 = rootView.findViewById(id);
      if (cameraTextureView4 == null) {
        break missingId;
      }

      id = R.id.camera_texture_view5;
      UVCCameraTextureView cameraTextureView5 = rootView.findViewById(id);
      if (cameraTextureView5 == null) {
        break missingId;
      }

      id = R.id.camera_texture_view6;
      UVCCameraTextureView cameraTextureView6 = rootView.findViewById(id);
      if (cameraTextureView6 == null) {
        break missingId;
      }

      id = R.id.camera_texture_view7;
      UVCCameraTextureView cameraTextureView7 = rootView.findViewById(id);
      if (cameraTextureView7 == null) {
        break missingId;
      }

      id = R.id.camera_texture_view8;
      UVCCameraTextureView cameraTextureView8 = rootView.findViewById(id);
      if (cameraTextureView8 == null) {
        break missingId;
      }

      id = R.id.camera_texture_view9;
      UVCCameraTextureView cameraTextureView9 = rootView.findViewById(id);
      if (cameraTextureView9 == null) {
        break missingId;
      }

      // Checked between the camera and ll_camera groups, matching field order. A missing checkbox
      // is reported only if all twenty camera views were found.
      id = R.id.cb_use_paddle;
      CheckBox cbUsePaddle = rootView.findViewById(id);
      if (cbUsePaddle == null) {
        break missingId;
      }

      id = R.id.et_zoom;
      EditText etZoom = rootView.findViewById(id);
      if (etZoom == null) {
        break missingId;
      }

      // Same lexical order as the camera views: ll_camera1, ll_camera10 to ll_camera19,
      // ll_camera2, ll_camera20, then ll_camera3 to ll_camera9.
      id = R.id.ll_camera1;
      LinearLayout llCamera1 = rootView.findViewById(id);
      if (llCamera1 == null) {
        break missingId;
      }

      id = R.id.ll_camera10;
      LinearLayout llCamera10 = rootView.findViewById(id);
      if (llCamera10 == null) {
        break missingId;
      }

      id = R.id.ll_camera11;
      LinearLayout llCamera11 = rootView.findViewById(id);
      if (llCamera11 == null) {
        break missingId;
      }

      id = R.id.ll_camera12;
      LinearLayout llCamera12 = rootView.findViewById(id);
      if (llCamera12 == null) {
        break missingId;
      }

      id = R.id.ll_camera13;
      LinearLayout llCamera13 = rootView.findViewById(id);
      if (llCamera13 == null) {
        break missingId;
      }

      id = R.id.ll_camera14;
      LinearLayout llCamera14 = rootView.findViewById(id);
      if (llCamera14 == null) {
        break missingId;
      }

      id = R.id.ll_camera15;
      LinearLayout llCamera15 = rootView.findViewById(id);
      if (llCamera15 == null) {
        break missingId;
      }

      id = R.id.ll_camera16;
      LinearLayout llCamera16 = rootView.findViewById(id);
      if (llCamera16 == null) {
        break missingId;
      }

      id = R.id.ll_camera17;
      LinearLayout llCamera17 = rootView.findViewById(id);
      if (llCamera17 == null) {
        break missingId;
      }

      id = R.id.ll_camera18;
      LinearLayout llCamera18 = rootView.findViewById(id);
      if (llCamera18 == null) {
        break missingId;
      }

      id = R.id.ll_camera19;
      LinearLayout llCamera19 = rootView.findViewById(id);
      if (llCamera19 == null) {
        break missingId;
      }

      id = R.id.ll_camera2;
      LinearLayout llCamera2 = rootView.findViewById(id);
      if (llCamera2 == null) {
        break missingId;
      }

      id = R.id.ll_camera20;
      LinearLayout llCamera20 = rootView.findViewById(id);
      if (llCamera20 == null) {
        break missingId;
      }

      id = R.id.ll_camera3;
      LinearLayout llCamera3 = rootView.findViewById(id);
      if (llCamera3 == null) {
        break missingId;
      }

      id = R.id.ll_camera4;
      LinearLayout llCamera4 = rootView.findViewById(id);
      if (llCamera4 == null) {
        break missingId;
      }

      id = R.id.ll_camera5;
      LinearLayout llCamera5 = rootView.findViewById(id);
      if (llCamera5 == null) {
        break missingId;
      }

      id = R.id.ll_camera6;
      LinearLayout llCamera6 = rootView.findViewById(id);
      if (llCamera6 == null) {
        break missingId;
      }

      id = R.id.ll_camera7;
      LinearLayout llCamera7 = rootView.findViewById(id);
      if (llCamera7 == null) {
        break missingId;
      }

      id = R.id.ll_camera8;
      LinearLayout llCamera8 = rootView.findViewById(id);
      if (llCamera8 == null) {
        break missingId;
      }

      id = R.id.ll_camera9;
      LinearLayout llCamera9 = rootView.findViewById(id);
      if (llCamera9 == null) {
        break missingId;
      }

      // ll_container and sv_container are ids the activity binding also uses. findViewById
      // resolves them only under this rootView, so each binding gets the views of its own tree.
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.sb_zoom;
      SeekBar sbZoom = rootView.findViewById(id);
      if (sbZoom == null) {
        break missingId;
      }

      id = R.id.sp_screen_size;
      Spinner spScreenSize = rootView.findViewById(id);
      if (spScreenSize == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = rootView.findViewById(id);
      if (svContainer == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all forty-eight views were found.
      id = R.id.tv_plateid;
      TextView tvPlateid = rootView.findViewById(id);
      if (tvPlateid == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ViewUvcCameraBinding((LinearLayout) rootView, btnTest, cameraTextureView1,
          cameraTextureView10, cameraTextureView11, cameraTextureView12, cameraTextureView13,
          cameraTextureView14, cameraTextureView15, cameraTextureView16, cameraTextureView17,
          cameraTextureView18, cameraTextureView19, cameraTextureView2, cameraTextureView20,
          cameraTextureView3, cameraTextureView4, cameraTextureView5, cameraTextureView6,
          cameraTextureView7, cameraTextureView8, cameraTextureView9, cbUsePaddle, etZoom,
          llCamera1, llCamera10, llCamera11, llCamera12, llCamera13, llCamera14, llCamera15,
          llCamera16, llCamera17, llCamera18, llCamera19, llCamera2, llCamera20, llCamera3,
          llCamera4, llCamera5, llCamera6, llCamera7, llCamera8, llCamera9, llContainer, sbZoom,
          spScreenSize, svContainer, tvPlateid);
    }
    // Reached only through a break. id still holds the failed lookup's id, and getResourceName
    // renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
