/*
 * Shows one document from a web link inside the app. onCreate loads the URL passed in the "link"
 * extra into a WebView with JavaScript on. It then wires the back, forward and refresh buttons to
 * that WebView's own history and reload.
 */
package org.ixdalor.lbs_referralsystem.StudentPortal

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import org.ixdalor.lbs_referralsystem.databinding.DocumentopenerBinding

class DocumentsOpener : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DocumentopenerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Links followed inside the document stay in this WebView.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true

        // Opened without a "link" extra, nothing is loaded.
        intent.getStringExtra("link")?.let { binding.webView.loadUrl(it) }

        // goBack and goForward act only when the WebView has history in that direction; otherwise
        // the buttons do nothing.
        binding.backButton.setOnClickListener { binding.webView.goBack() }
        binding.forwardButton.setOnClickListener { binding.webView.goForward() }
        binding.refreshButton.setOnClickListener { binding.webView.reload() }
    }
}
