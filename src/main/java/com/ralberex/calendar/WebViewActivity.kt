/*
 * Shows one web page under a title bar. Launcher.start puts the title and URL into the intent.
 * onCreate reads them back through page(), sets the title, loads the URL in the web view and
 * closes the screen when the back icon is tapped. Subclasses can override page() to supply their
 * own pair instead of the extras.
 */
package com.ralberex.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import com.ralberex.calendar.base.BaseBindingActivity
import com.ralberex.calendar.databinding.ActivityWebviewBinding
import util.click

/**
 * 网页界面：标题加一个加载网址的 WebView。
 */
open class WebViewActivity : BaseBindingActivity<ActivityWebviewBinding>(ActivityWebviewBinding::inflate) {

    /** The page's title and URL, from the extras that [Launcher.start] puts in. */
    protected open fun page(): Pair<String, String> =
        Pair(intent.getStringExtra(KEY_TITLE).orEmpty(), intent.getStringExtra(KEY_URL).orEmpty())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An absent extra arrives as an empty string, so the title can be blank and loadUrl can
        // get an empty URL.
        val (title, url) = page()
        binding.titleText.text = title
        // Links open inside this web view rather than in a browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(url)
        binding.backImage.click { finish() }
    }

    /**
     * The intent always names WebViewActivity itself, so this cannot open a subclass.
     */
    object Launcher {
        fun start(context: Context, title: String, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_URL, url)
            context.startActivity(intent)
        }
    }

    companion object {
        /**
         * page() and Launcher.start read and write through these same keys; renaming one side
         * alone loses the values.
         */
        private const val KEY_TITLE = "title"
        private const val KEY_URL = "url"
    }
}
