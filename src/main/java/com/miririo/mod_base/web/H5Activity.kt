/*
 * Shows a web page in a WebView, taking the page address and an optional title from route
 * arguments that initParams injects, then configuring and loading the view in onRestoreState,
 * which needs url to be filled first. The WebViewClient keeps http/https navigation inside the
 * view, sends other schemes to the system, and after each page finishes injects viewport and
 * width-fitting scripts. The WebChromeClient drives a progress bar and stores the page's
 * file-picker callback before calling launchFileChooser. The activity-result launcher then
 * delivers the chosen URIs to whichever callback is pending and clears both.
 */
package com.miririo.mod_base.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.databinding.ActivityH5Binding
import app.route.RouteNavigator
import app.util.ScreenUtils
import web.JsBridge

@Route(path = "/basic_module/H5Activity")
class H5Activity : BaseViewMvvmActivity<ActivityH5Binding, BaseViewModel>() {

    /**
     * Pending multi-URI picker callback. It is set in onShowFileChooser and cleared once a result
     * arrives or the launch fails.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    //旧版文件选择回调
    private var fileUriCallback: ValueCallback<Uri>? = null

    private val REQUEST_CODE_FILE_CHOOSER = 10086

    /**
     * Turns the picker result into URIs. For example, three files picked arrive through clipData
     * as an array of three, and one file arrives through data as an array of one. An OK result
     * with no data gives filePathCallback an empty array and fileUriCallback null.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (filePathCallback == null && fileUriCallback == null) {
                return@registerForActivityResult
            }
            if (result.resultCode == Activity.RESULT_OK) {
                var results: Array<Uri>? = null
                val data = result.data
                if (data != null) {
                    val clipData = data.clipData
                    val singleUri = data.data
                    // clipData wins when both clipData and data are present, so a multi-select
                    // result is never cut to its single data URI.
                    results = when {
                        clipData != null -> Array(clipData.itemCount) { index ->
                            clipData.getItemAt(index).uri
                        }
                        singleUri != null -> arrayOf(singleUri)
                        else -> null
                    }
                }
                //新版回调（H5常用）
                filePathCallback?.onReceiveValue(results ?: emptyArray())
                //旧版回调（兼容老ROM）
                fileUriCallback?.onReceiveValue(results?.firstOrNull())
            } else {
                // Any non-OK result, such as a cancel, answers both callbacks with null so the
                // page's picker request is settled.
                filePathCallback?.onReceiveValue(null)
                fileUriCallback?.onReceiveValue(null)
            }

            // Both callbacks are cleared so a later result cannot reach a stale callback and is
            // caught by the guard at the top.
            filePathCallback = null
            fileUriCallback = null
    }

    override fun getViewBinding(): ActivityH5Binding {
        return ActivityH5Binding.inflate(layoutInflater)
    }

    /**
     * Route argument "url". It is a plain public field so route injection can assign it. An empty
     * value makes initParams finish the activity.
     */
    @JvmField
    @Autowired(name = "url")
    var url: String = ""
    @JvmField
    @Autowired(name = "title")
    var title: String = ""

    override fun initResponseListener() {
    }

    /**
     * An empty title leaves the activity title alone, so onPageFinished may supply the page's own
     * title instead.
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {
        setupWebView()
        mBinding.webView.loadUrl(url)

        if (!TextUtils.isEmpty(title)) {
            setTitle(title)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                return handleUrlOverride(view, url)
            }

            // Older String overload, kept so both platform paths share handleUrlOverride.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return handleUrlOverride(view, url)
            }

            // Returns false for http/https so the WebView loads them itself. Any other scheme, for
            // example "tel:123", goes to the system as ACTION_VIEW. It returns true even when
            // nothing handles the intent, so the WebView never tries to load that scheme.
            private fun handleUrlOverride(view: WebView, url: String): Boolean {
                // 1. http/https链接保持在WebView内
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false
                }

                // 2. 特殊协议交给系统处理
                return try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    true
                } catch (e: Exception) {
                    true
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The page's title is used only when no title route argument was given.
                if (!TextUtils.isEmpty(view.title) && TextUtils.isEmpty(title)) {
                    view.title?.let { setH5Title(it) }
                }

                // Runs on every finished page, so both injections must tolerate repeats. The style
                // injection checks its own id for this.
                injectViewportMeta(view)
                injectFitStyle(view)
            }
        }

        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                callback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // A still-pending earlier request is answered with null before being replaced, so
                // it is not left waiting.
                filePathCallback?.onReceiveValue(null)
                filePathCallback = callback
                launchFileChooser(fileChooserParams)
                // Returning true tells the WebView that this code will answer the callback.
                return true
            }

            // 旧版文件选择入口（单个Uri回调）
            fun showLegacyChooser(
                callback: ValueCallback<Uri>?,
                acceptType: String? = "",
                capture: String? = ""
            ) {
                fileUriCallback = callback
                launchFileChooser(null)
            }

            fun showLegacyChooser(callback: ValueCallback<Uri>?) {
                showLegacyChooser(callback, "")
            }

            fun showLegacyChooser(callback: ValueCallback<Uri>?, acceptType: String?) {
                showLegacyChooser(callback, acceptType, "")
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {

                // Bar width follows progress. With a screen width of 1080 px at 40 it becomes
                // 1080*40/100 = 432 px. Multiplying before dividing keeps integer precision.
                if (newProgress == 100) {
                    // 网页加载完成隐藏进度条
                    mBinding.progress.visibility = View.GONE
                } else {
                    mBinding.progress.visibility = View.VISIBLE
                    // 动态调整宽度
                    val layoutParams = LinearLayout.LayoutParams(
                        ScreenUtils.screenWidth * newProgress / 100,
                        mBinding.progress.layoutParams.height
                    )
                    mBinding.progress.layoutParams = layoutParams
                }
                super.onProgressChanged(view, newProgress)
            }
        }

        // 添加下载支持
        mBinding.webView.setDownloadListener { url, _, _, _, _ ->
            try {
                // Downloads open the URL in an outside app. A failure to start one is ignored.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

            } catch (ignore: Exception) {
            }
        }

        val settings = mBinding.webView.settings

        //基础功能
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        // File URLs may load, but pages loaded from them cannot read other files or other origins.
        settings.allowFileAccess = true
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false

        // 2. 页面适应有关
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = false
        settings.displayZoomControls = false
        settings.setSupportMultipleWindows(false)

        // 4. 缓存有关
        settings.cacheMode = WebSettings.LOAD_DEFAULT

        // 5. 其它常用
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        settings.mediaPlaybackRequiresUserGesture = false
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setGeolocationEnabled(true)

        // 6. 混合内容：https页面不加载http内容
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        // 7. 启用Cookie
        CookieManager.getInstance().setAcceptThirdPartyCookies(mBinding.webView, true)

        // 8. 启用硬件加速
        mBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        //去除滚动条
        mBinding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        //js调用android
        mBinding.webView.addJavascriptInterface(JsBridge(), "NovelJsBridge")

        //开启cookie
        CookieManager.getInstance().run {
            setAcceptCookie(true)
        }

        // Fixed at 100 so the system font scale does not resize page text.
        settings.textZoom = 100

        // Appends " Mobile" when the agent lacks it in any letter case, so sites serve their
        // mobile layout.
        val ua = settings.userAgentString ?: ""
        if (!ua.lowercase().contains("mobile")) {
            settings.userAgentString = "$ua Mobile"
        }

    }

    /**
     * Adds a non-scalable device-width viewport meta tag only when the page has none. An existing
     * tag is left untouched.
     */
    private fun injectViewportMeta(webView: WebView?) {
        val js = "javascript:(function(){" +
                "var m=document.querySelector('meta[name=viewport]');" +
                "if(!m){" +
                "m=document.createElement('meta');" +
                "m.name='viewport';" +
                "m.content='width=device-width,initial-scale=1,maximum-scale=1,user-scalable=no';" +
                "document.head.appendChild(m);" +
                "}" +
                "})();"
        webView?.loadUrl(js)
    }

    private fun injectFitStyle(webView: WebView?) {
        // The style element carries the id '__inject_style__', and the script returns early if
        // that id exists, so repeated page-finished calls add it once.
        webView?.loadUrl(
            "javascript:(function(){if(document.getElementById('__inject_style__'))return;var s=document.createElement('style');s.id='__inject_style__';s.innerHTML='html,body{max-width:100%!important;overscroll-behavior:none;box-sizing:border-box;margin:0!important;padding:0!important;overflow-x:hidden!important;}*{box-sizing:border-box!important;}img,video,canvas,iframe{max-width:100%!important;height:auto!important;}#app,body>div{max-width:100%!important;}';document.head.appendChild(s);})();"
        )
        //强制全局修正
        webView?.postDelayed({
            // After 300 ms, every element whose computed width exceeds the window width but is
            // under 3000 px is forced to 100%. With a window of 390, an 800 px element is changed
            // and a 5000 px one is left.
            webView.loadUrl(
                "javascript:(function(){var ww=window.innerWidth;var list=document.querySelectorAll('*');for(var i=0;i<list.length;i++){var e=list[i];var cs=window.getComputedStyle(e);if(cs.width){var w=parseFloat(cs.width);if(w>ww&&w<3000){e.style.maxWidth='100%';e.style.width='100%';}}}})();"
            )
        }, 300L)


        // 先查超宽DOM和可视宽度
        webView?.postDelayed({
            // Runs at 450 ms, after the 300 ms width pass, so it measures the page as corrected.
            // It returns "scrollWidth,innerWidth" as a quoted string.
            webView.evaluateJavascript(
                "(function(){var sw=document.documentElement.scrollWidth;var ww=window.innerWidth;return sw+','+ww;})()"
            ) { result ->
                try {
                    // Quotes are stripped before splitting. Any parse failure is swallowed,
                    // leaving the scale unchanged.
                    val parts = result.replace("\"","").split(',')
                    if (parts.size == 2) {
                        val scrollWidth = parts[0].toFloat()
                        val windowWidth = parts[1].toFloat()
                        // 如果超宽，注入 setInitialScale 缩小
                        if (scrollWidth > 0 && windowWidth > 0 && scrollWidth / windowWidth > 1.2f) {
                            val scale = (windowWidth / scrollWidth * 100).toInt()
                            webView.post { webView.setInitialScale(scale) }
                        }
                    }
                } catch (ignore: Exception) {
                }
            }
        }, 450L)
    }

    /**
     * Fills url and title from the route. Without a url the activity shows an error and closes.
     */
    override fun initParams() {
        RouteNavigator.inject(this)

        if (TextUtils.isEmpty(url)) {
            showToast(R.string.error_unknow)
            finish()
        }
    }

    override fun onResume2() {

    }

    /**
     * Steps back through the WebView history first, and leaves the activity only when none is
     * left.
     */
    override fun onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun initViewListener() {

    }

    override fun onDestroy() {
        try {
            mBinding.webView.apply {
                // A blank page is loaded before history is cleared and the view destroyed.
                // Exceptions are ignored so super.onDestroy still runs.
                loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
                clearHistory()
                removeAllViews()
                destroy()
            }
        } catch (ignore: Exception) {
        }
        super.onDestroy()
    }

    private fun launchFileChooser(fileChooserParams: WebChromeClient.FileChooserParams?) {
        // Accept types are normalised: blanks are dropped and the rest lowercased. Null params
        // give an empty list.
        val acceptsType = fileChooserParams?.acceptTypes
            ?.filter { it.isNotBlank() }
            ?.map { it.lowercase() }
            .orEmpty()

        val wantVideo = acceptsType.any { it.contains("video") }

        val allowMultiple =
            fileChooserParams?.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE

        // If createIntent throws, or params are null, it falls back to ACTION_GET_CONTENT.
        val finalIntent = fileChooserParams?.let {
            try {
                it.createIntent()
            } catch (e: Exception) {
                Intent(Intent.ACTION_GET_CONTENT)
            }
        } ?: Intent(Intent.ACTION_GET_CONTENT)
        finalIntent.apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = if (!wantVideo && acceptsType.isNotEmpty()) acceptsType.first()
                else if (acceptsType.isNotEmpty() && acceptsType.all { it.contains("video") }) "video/*"
                else "*/*"
            if (allowMultiple) {
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
        }

        // Wraps the intent in a chooser titled with the app name.
        val chooser = Intent.createChooser(finalIntent, getString(R.string.app_name))
        try {
            fileChooserLauncher.launch(chooser)
        } catch (exception: ActivityNotFoundException) {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
            fileUriCallback?.onReceiveValue(null)
            fileUriCallback = null
            showToast(R.string.error_unknow)
        }
    }
}
