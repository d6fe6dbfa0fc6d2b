/*
 * Drives two presenters' posts against the server and checks what reaches the callback. The
 * callback copies each delivery into the shared fields, and the test polls those fields with
 * waitFor. Before each new post it resets code, and before the last one also result, so a wait
 * cannot pass on an earlier answer. For the last call it points the proxy port at a port where
 * nothing listens, so that refresh ends in onFaild.
 */
package com.dalvirex.ciwuapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.ciwuapp.bean.BannerBean;
import com.dalvirex.ciwuapp.bean.ListFragmentBean;
import com.dalvirex.ciwuapp.pre.ListFragmentPre;
import com.dalvirex.ciwuapp.pre.PagerHeaderPre;

import org.junit.Test;

import java.net.ServerSocket;

/** A presenter's post goes through GXUtils to the server and its outcome comes back. */
public class NetPathTest extends AppTestBase {
    /**
     * Set only by the callback: success fills result and code, onFaild fills error and code. code
     * stays 0 until one of them runs.
     */
    Object result;
    int code;
    Throwable error;
    GActivityCallback screen = new GActivityCallback() {
        public void success(Object obj, int requestCode) { result = obj; code = requestCode; }
        public void onFaild(int requestCode, boolean isCancell, Throwable ex) { error = ex; code = requestCode; }
        public void onResult(int resultCode, Object... obj) { }
        public void onNetStart() { }
        public void onNetFinish() { }
    };

    @Test
    public void answersComeBackParsedAndErrorsReachOnFaild() throws Exception {
        new PagerHeaderPre(screen).getNewlist();
        // A nonzero code means either success or onFaild has run. 300 is the request code this
        // post comes back with.
        waitFor(() -> code != 0);
        assertEquals(300, code);
        BannerBean banners = (BannerBean) result;
        assertEquals(200, banners.getStatus());
        assertEquals("Cotton and Clay", banners.getResult().get(1).getTitle());
        assertEquals("shop", banners.getResult().get(1).getFlag());

        // Without this reset, the wait below would pass at once on the first post's 300.
        code = 0;
        new ListFragmentPre(screen).loadMore("1");
        waitFor(() -> code != 0);
        assertEquals(Constans.ADD_LISTFRAGMENT, code);
        assertEquals("Summer outing", ((ListFragmentBean) result).getResult().getList().get(0).getCollection_title());

        // Saved here so the finally block can put it back for the tests that run later.
        String port = System.getProperty("http.proxyPort");
        // Port 0 makes the OS pick a free port. Closing the socket right away leaves that port
        // with no listener, so connecting through it is refused.
        ServerSocket closed = new ServerSocket(0);
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        closed.close();
        try {
            code = 0;
            // Cleared so that assertNull below shows success was never called on the failure path.
            result = null;
            new ListFragmentPre(screen).refresh("1");
            waitFor(() -> code != 0);
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        assertEquals(Constans.FRESH_LISTFRAGMENT, code);
        assertNotNull(error);
        assertNull(result);
    }
}
