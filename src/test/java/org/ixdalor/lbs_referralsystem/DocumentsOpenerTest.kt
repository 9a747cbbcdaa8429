/*
 * Robolectric test for DocumentsOpener. It launches the screen with a "link" extra and checks,
 * through the WebView shadow, that this URL was loaded. It then fills in the page history by hand
 * and checks that back, forward and refresh each act on the WebView.
 */
package org.ixdalor.lbs_referralsystem

import android.content.Intent
import android.view.View
import android.webkit.WebView
import org.ixdalor.lbs_referralsystem.StudentPortal.DocumentsOpener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DocumentsOpenerTest {

    @Test
    fun loadsTheLinkAndItsButtonsActOnTheWebView() {
        val link = "https://college-portal.example/lms/assignments/ds-1.pdf"
        val intent = Intent(RuntimeEnvironment.getApplication(), DocumentsOpener::class.java).putExtra("link", link)
        val activity = Robolectric.buildActivity(DocumentsOpener::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        // lastLoadedUrl confirms that onCreate passed the extra straight to loadUrl.
        assertEquals(link, shadowOf(webView).lastLoadedUrl)

        val next = "https://college-portal.example/lms/assignments/ds-2.pdf"
        // The page history after a link inside the document was followed.
        shadowOf(webView).pushEntryToHistory(link)
        // With history [first, second] and the second page current, back should land on the first
        // page and forward on the second again.
        shadowOf(webView).pushEntryToHistory(next)
        activity.findViewById<View>(R.id.backButton).performClick()
        assertEquals(link, webView.url)
        activity.findViewById<View>(R.id.forwardButton).performClick()
        assertEquals(next, webView.url)
        activity.findViewById<View>(R.id.refreshButton).performClick()
        // reloadInvocations counts calls to reload, so exactly one shows the refresh button called
        // it once.
        assertEquals(1, shadowOf(webView).reloadInvocations)
    }
}
