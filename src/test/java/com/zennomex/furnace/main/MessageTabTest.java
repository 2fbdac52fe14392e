/*
 * Opens MainActivity with a stored session, switches to the message tab and waits until its
 * RecyclerView holds four groups. Rows are read with findViewHolderForAdapterPosition after a
 * short idle, so the taller h1000dp screen is what lets every position up to 3 be bound. The badge
 * test keeps the activity controller so the main screen can be stopped while messages are read,
 * then restarted to show the new counts. MainModel is also used directly to check the empty IM
 * case.
 */
package com.zennomex.furnace.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennomex.furnace.AppTestCase;
import com.zennomex.furnace.R;
import com.zennomex.furnace.main.model.MainModel;
import com.zennomex.furnace.message.view.MessageListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import io.rong.imlib.RongIMClient;

/**
 * The message tab lists the groups with their latest message and unread badge, and a tap
 * opens the group's message list.
 */
@Config(qualifiers = "h1000dp")
public class MessageTabTest extends AppTestCase {

    /**
     * Kept in a field so the badge test can stop and restart the same MainActivity that
     * openMessageTab built.
     */
    private ActivityController<MainActivity> controller;
    private RecyclerView groups;

    private MainActivity openMessageTab() {
        storeSession();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main, R.id.main_rb_message);
        groups = main.findViewById(R.id.message_recycler_view);
        // The list fills asynchronously, and four is the number of groups these tests expect.
        waitFor(() -> groups.getAdapter().getItemCount() == 4);
        return main;
    }

    private View row(int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // a layout frame
        // A position that is not bound on screen gives a null holder and a NullPointerException
        // here.
        return groups.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void noImConversationsIsAnEmptyResult() {
        storeSession();
        waitFor(() -> RongIMClient.getInstance().getCurrentUserId() != null);
        // test() subscribes and records the stream; with no conversations it has to complete
        // without error rather than fail. The wait above makes sure the IM client is connected
        // first.
        new MainModel().getRongCloudConversationList().test().assertNoErrors().assertComplete();
    }

    @Test
    public void listsGroupsAndTapOpensTheGroupsMessages() {
        MainActivity main = openMessageTab();
        View hyzz = row(0);
        assertEquals("行业资讯", text(hyzz, R.id.message_type));
        assertEquals("2024-05-21 16:45:00", text(hyzz, R.id.time));
        assertEquals("陶瓷行业智能制造论坛召开", text(hyzz, R.id.message_content));
        assertEquals("3", text(hyzz, R.id.unread_count));
        assertEquals(View.VISIBLE, hyzz.findViewById(R.id.unread_count).getVisibility());
        assertEquals("平台公告", text(row(1), R.id.message_type));
        assertEquals("2", text(row(1), R.id.unread_count));
        assertEquals("价格走势", text(row(3), R.id.message_type));

        row(1).performClick();
        Intent next = nextStarted(main);
        assertEquals(MessageListActivity.class.getName(), next.getComponent().getClassName());
        // The group code and name travel as the GROUP_CODE and GROUP_NAME extras, which
        // MessageListTest also puts on its intents.
        assertEquals("PTGG", next.getStringExtra("GROUP_CODE"));
        assertEquals("平台公告", next.getStringExtra("GROUP_NAME"));
    }

    @Test
    public void badgeHidesOnceAllMessagesOfAGroupAreRead() {
        MainActivity main = openMessageTab();
        row(1).performClick();
        MessageListActivity list = start(MessageListActivity.class, nextStarted(main));
        shadowOf(list).clearNextStartedActivities(); // the login's start of MainActivity
        // The main screen is stopped while the group's messages are read, and restart and resume
        // below bring it back the way a returning user would.
        controller.pause().stop();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Group 1 had a badge of 2 and lists two messages, so tapping both should leave none
        // unread.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            rows.findViewHolderForAdapterPosition(i).itemView.performClick();
            // The wait keeps the next tap from starting before this message's read answer has come
            // back.
            waitFor(() -> nextStarted(list) != null); // the page opens after the read answer
        }

        controller.restart().resume();
        // The counts reload asynchronously after the resume, so the test waits for the badge text
        // to reach 0.
        waitFor(() -> "0".equals(text(row(1), R.id.unread_count)));
        // The badge is INVISIBLE rather than GONE, and row 0 still has unread messages, so its
        // badge stays visible.
        assertEquals(View.INVISIBLE, row(1).findViewById(R.id.unread_count).getVisibility());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.unread_count).getVisibility());
    }
}
