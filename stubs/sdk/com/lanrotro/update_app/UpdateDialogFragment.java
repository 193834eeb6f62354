// Stand-in for the update library's dialog (served by no registry): shows the new version and its
// notes; "update" downloads the package through the description's HttpManager into its target path.
package com.lanrotro.update_app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import java.io.File;
import pk.d_2;

public class UpdateDialogFragment extends DialogFragment {
    public static final String UPDATE_APP_KEY = "UPDATE_APP_KEY";
    /** The description: a static, as the library keeps it, because its HttpManager isn't serialised. */
    private static d_2 current;

    public static UpdateDialogFragment v(Bundle args) {
        current = (d_2) args.getSerializable(UPDATE_APP_KEY);
        UpdateDialogFragment dialog = new UpdateDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lib_update_app_dialog, container, false);
        d_2 config = current;
        setCancelable(!config.isConstraint());
        ((TextView) view.findViewById(R.id.tv_new_version)).setText("发现新版本 " + config.getNewVersion());
        ((TextView) view.findViewById(R.id.tv_update_info)).setText(config.getUpdateLog());
        View close = view.findViewById(R.id.tv_close);
        close.setVisibility(config.isConstraint() ? View.GONE : View.VISIBLE);
        close.setOnClickListener(v -> dismissAllowingStateLoss());
        TextView ok = view.findViewById(R.id.btn_ok);
        ProgressBar progress = view.findViewById(R.id.npb);
        ok.setOnClickListener(v -> {
            String url = config.getApkFileUrl();
            String name = url.substring(url.lastIndexOf('/') + 1);
            config.getHttpManager().download(url, config.getTargetPath(), name.isEmpty() ? "update.apk" : name, new pk.b.b_2() {
                @Override public void c() {
                    ok.setEnabled(false);
                    progress.setVisibility(View.VISIBLE);
                }

                @Override public void a(float done, long total) {
                    progress.setProgress(Math.round(done * 100));
                }

                @Override public void b(File file) {
                    ok.setText("下载完成");
                }

                @Override public void onError(String error) {
                    ok.setEnabled(true);
                    ok.setText("下载失败，重试");
                }
            });
        });
        return view;
    }
}
