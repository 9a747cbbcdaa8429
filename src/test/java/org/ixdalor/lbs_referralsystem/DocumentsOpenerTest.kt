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
        val web = shadowOf(activity.findViewById<WebView>(R.id.webView))
        assertEquals(link, web.lastLoadedUrl)

        activity.findViewById<View>(R.id.backButton).performClick()
        activity.findViewById<View>(R.id.forwardButton).performClick()
        activity.findViewById<View>(R.id.refreshButton).performClick()
        assertEquals(listOf(1, 1, 1), listOf(web.goBackInvocations, web.goForwardInvocations, web.reloadInvocations))
    }
}
