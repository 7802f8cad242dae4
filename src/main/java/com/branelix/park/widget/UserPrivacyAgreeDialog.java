/*
 * Shows the user privacy agreement as HTML inside a dialog. Once the view exists, the presenter is
 * asked for the agreement text. bindData, the IAboutUsView callback, then adjusts the HTML and
 * loads it into the WebView. The two buttons forward clicks to listeners supplied through the
 * chainable setters. These are read at click time, so a listener set after showing still applies,
 * and a missing one leaves its button doing nothing. onStart sizes the window to 80% of the screen
 * width.
 */
package com.branelix.park.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.branelix.park.R;
import com.branelix.park.iview.IAboutUsView;
import com.branelix.park.presenter.IAboutUsPresenter;
import com.branelix.park.presenter.impl.AboutUsPresenter;

public class UserPrivacyAgreeDialog extends DialogFragment implements IAboutUsView {
    private IAboutUsPresenter presenter = new AboutUsPresenter(this);
    private WebView vWebView;
    private View.OnClickListener noClick, yesClick;
    private boolean isShowOnlineInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.login_fragment_user_privacy_agree, container, false);
        vWebView = view.findViewById(R.id.vWebView);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvNo = view.findViewById(R.id.vNo);
        TextView tvAgree = view.findViewById(R.id.vAgree);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noClick != null)
                    noClick.onClick(view);
            }
        });

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (yesClick != null)
                    yesClick.onClick(view);
            }
        });

        // The request is issued only after onCreateView has assigned vWebView, since bindData
        // writes into it.
        getAgree();
    }

    public UserPrivacyAgreeDialog noOnClickListener(View.OnClickListener listener) {
        noClick = listener;
        return this;
    }

    public UserPrivacyAgreeDialog yesOnClickListener(View.OnClickListener listener) {
        yesClick = listener;
        return this;
    }

    private void getAgree(){
        presenter.getUserSecretData("1");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is 80% of the screen, e.g. 1080 px gives 864, and the height wraps the
            // content. This is done in onStart because the dialog window exists by then.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void bindData(JsonObject data) {
        String html = data.get("content").getAsString();
        // The label is renamed before the empty check, so the check sees the already-replaced
        // text.
        html = html.replace("用户协议", "用户隐私协议");
        if (TextUtils.isEmpty(html)) {
            return;
        }
        // A literal "null" in the data becomes an empty page instead of showing the word.
        html = html.equals("null") ? "" : html;
        // Fixed numeric sizes are rewritten so content fits the WebView. For example, width="640"
        // becomes width="100%" and height="480" becomes height="auto". A value such as width="50%"
        // does not match \d+ and stays unchanged.
        html = html.replaceAll("width=\"\\d+\"", "width=\"100%\"");
        html = html.replaceAll("height=\"\\d+\"", "height=\"auto\"");
        vWebView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
    }
}
