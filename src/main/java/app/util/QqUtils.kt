/*
 * Opens QQ chat or QQ group QR screens through URI intents. An empty QQ number is ignored. Chat
 * first checks the installed package list and shows a toast when QQ is missing. The QR method
 * instead tries the intent and reports whether it started, showing the same toast when it fails.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils

/**
 * 打开QQ聊天窗口
 */

object QqUtils {

    fun openQqChat(qq:String,context: Context) {
        if (TextUtils.isEmpty(qq)) {
            return
        }
        if (isQqInstalled(context)) {
            // The number goes into the uin parameter as given, without URL encoding.
            val url = "mqqwpa://im/chat?chat_type=wpa&uin=$qq&version=1"
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            ToastUtils.showToast("请安装QQ客户端")
        }

    }

    /**
     * 检测QQ是否安装
     */
    fun isQqInstalled(context: Context): Boolean {
        // Scans every installed package for an exact match of the QQ package name.
        val packageManager: PackageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        val pinfo: List<PackageInfo> = packageManager.getInstalledPackages(0);
        for (i in pinfo.indices) {
            if ((pinfo[i].packageName)
                    .equals("com.tencent.mobileqq")
            ) {
                return true;
            }
        }
        return false;
    }



    /**
     * Returns true only when startActivity did not throw; any exception, such as no app handling
     * the URI, gives false.
     */
    fun openQqQrCode(key:String,context: Context):Boolean{
        val intent = Intent()
        // The key is appended after an already percent-encoded prefix without being encoded
        // itself.
        intent.data = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key);
        var flag = false;
        try {
            context.startActivity(intent);
            flag = true;
        } catch (e:Exception) {
            ToastUtils.showToast("请安装QQ客户端")
        }
        return flag;
    }

}
