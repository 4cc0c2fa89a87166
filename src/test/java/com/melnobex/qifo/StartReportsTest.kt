/*
 * Starts MainActivity against the stub server to check device login, the login and activation
 * reports, the version dialog and the offline path. Each test resets the server and re-runs
 * initAll, and the server's counters count what arrived since the last reset. In the first test
 * AccountStore keeps the token from the first start, and the second start relies on it.
 */
package com.melnobex.qifo

import account.AccountStore
import android.app.Application
import android.net.ConnectivityManager
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.asjk.common.bean.DataReportInterface
import com.melnobex.qifo.view.MainActivity
import com.melnobex.qifo.viewmodel.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Device login, the start-up reports and the version check on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StartReportsTest {
    private val server get() = StubServer.shared()

    @Before fun start() {
        server.reset()
        // initAll runs after the reset so the app starts against an empty server.
        AppApplication.application.initAll()
    }

    @Test fun firstStartLogsInAndReportsOnceNextStartOnlyRefreshes() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil(what = "login and reports") {
            // loading turning false marks the start-up work as done, so the counts read after it
            // are final.
            server.loginReportCount() == 1 && first.viewModel!!.loading.value == false
        }
        val token = AccountStore.token
        assertNotNull(server.uidOf(token))
        // The login report carries the uid behind the new token.
        assertEquals(server.uidOf(token), server.loginReportUid())
        assertEquals(1, server.activationCount())
        assertTrue(DataReportInterface.postActivationRequestSuccess)

        // The server forgets the user: a new login would change the token; the refresh fails.
        server.reset()
        // After the reset the second start sends one login report again but no activation, and the
        // stored token stays the same.
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil(what = "second start") {
            server.loginReportCount() == 1 && second.viewModel!!.loading.value == false
        }
        assertEquals(0, server.activationCount())
        assertEquals(token, AccountStore.token)
        val home = HomeViewModel()
        // Refreshing user info fails on a server that no longer knows the token, yet the stored
        // token is kept.
        home.getUserInfo()
        idleUntil(what = "home refresh") { home.loading.value == false }
        assertEquals(token, AccountStore.token)
    }

    @Test fun onlyANewerVersionIsAnnounced() {
        val same = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting for versionData ensures the version check has finished before asserting that no
        // dialog is shown, because the server's default version must not count as newer.
        idleUntil(what = "version") { same.viewModel!!.versionData.value != null }
        val notes = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>() }
        assertTrue(notes().isEmpty())
        // Raising the server's version makes the next start show an AlertDialog containing the
        // release notes text.
        server.setVersion("1.0.1")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil(what = "version dialog") { notes().isNotEmpty() }
        assertTrue(shownTexts(notes()[0].window!!.decorView).contains("修复已知问题，提升聊天体验。"))
    }

    @Test fun noNetworkToastsAndReportsNothing() {
        val cm = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)
        // A null active network makes the app treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil(what = "toast") { ShadowToast.getLatestToast()?.view?.let(::shownTexts) == listOf("请检查网络") }
        // Offline, no login happens, so there is no token and no activation report.
        assertNull(AccountStore.token)
        assertEquals(0, server.activationCount())
    }
}
