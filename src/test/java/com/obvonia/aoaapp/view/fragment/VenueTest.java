package com.obvonia.aoaapp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.obvonia.aoaapp.view.activity.KeChengActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import venue.VenueServer;

/** HomeBackUp against the venue server stand-in, on the port that base_url names. */
public class VenueTest extends AppTestBase {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = VenueServer.start(8090);
        start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static int cards(HomeBackUp home) {
        return home.mViewBinding.recyclerView.getAdapter().getItemCount();
    }

    /** Tab 6 with venue 1's cards, its refresh over. */
    private HomeBackUp venueOne() throws InterruptedException {
        HomeBackUp home = tab(6);
        waitFor(() -> cards(home) == 4);
        idle(3000);
        return home;
    }

    @Test
    public void venueHomeShowsVenueAndSwitches() throws Exception {
        HomeBackUp home = venueOne();
        // the carousel gets venue 1's three images, parsed out of its images string
        waitFor(() -> ShadowLog.getLogsForTag("getImgs").size() == 4);
        assertEquals("url=http://localhost/img/1-3.jpg", ShadowLog.getLogsForTag("getImgs").get(3).msg);
        home.mViewBinding.titleWhite.tvTitle.performClick();
        ListView venues = ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        venues.performItemClick(null, 1, 1);
        assertEquals("青年活动中心", home.mViewBinding.titleWhite.tvTitle.getText().toString());
        waitFor(() -> cards(home) == 3);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        home.mViewBinding.layoutThree.view2.performClick();
        assertEquals(2, opened(main, KeChengActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void refreshEndsWithServerDownAndKeepsCards() throws Exception {
        HomeBackUp home = venueOne();
        server.stop(0);
        // the refresh may fail and finish within one wait step, so wait for its end alone
        assertTrue(home.mViewBinding.refreshLayout.autoRefresh());
        waitFor(() -> home.mViewBinding.refreshLayout.getState() == RefreshState.None);
        assertEquals(4, cards(home));
    }
}
