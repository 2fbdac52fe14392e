/*
 * Starts MessageListActivity with GROUP_CODE and GROUP_NAME extras after a stored session, then
 * reads rows through bound view holders after a short idle. A row's date header is visible only on
 * the first message of each day. A tap waits for the started BaseSonicActivity, whose param_url is
 * the page that opens. One test then reopens the message tab to see the lowered unread count, and
 * an unknown group code gives a toast and no row views.
 */
package com.zennomex.furnace.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennomex.furnace.AppTestCase;
import com.zennomex.furnace.R;
import com.zennomex.furnace.base.sonic.BaseSonicActivity;
import com.zennomex.furnace.main.MainActivity;
import com.zennomex.furnace.main.bean.response.QueryMessageListAndUnreadMessageResponseBean;
import com.zennomex.furnace.main.adapter.MessageTypeAdapter;
import com.zennomex.furnace.message.view.MessageListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * A group's messages with day headers; a tap marks the message read on the backend, then
 * opens its page.
 */
@Config(qualifiers = "h1200dp")
public class MessageListTest extends AppTestCase {

    /**
     * Set by open() and read by row() and openedUrl(), so open() has to run first in each test.
     */
    private MessageListActivity list;
    private RecyclerView rows;

    private MessageListActivity open(String code, String name) {
        storeSession();
        Intent intent = new Intent().putExtra("GROUP_CODE", code).putExtra("GROUP_NAME", name);
        // The title bar shows the GROUP_NAME extra, as the first test checks.
        list = start(MessageListActivity.class, intent);
        shadowOf(list).clearNextStartedActivities(); // the login's start of MainActivity
        rows = list.findViewById(R.id.recycler_view);
        return list;
    }

    private View row(int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // a layout frame
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private String openedUrl(int position) {
        row(position).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null); // after the read answer
        Intent next = nextStarted(list);
        assertEquals(BaseSonicActivity.class.getName(), next.getComponent().getClassName());
        // The page is compared by its param_url extra, the same extra the profile and workstation
        // tests read.
        return next.getStringExtra("param_url");
    }

    @Test
    public void channelGroupShowsDayHeadersAndTapMarksReadThenOpensRedirect() {
        open("HYZZ", "行业资讯");
        // Three messages: two dated 2024-05-21 and one dated 2024-05-20.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("行业资讯", ((TextView) list.findViewById(R.id.title)).getText().toString());
        assertEquals("陶瓷行业智能制造论坛召开", text(row(0), R.id.title));
        assertEquals("论坛聚焦窑炉数字化改造与远程运维。", text(row(0), R.id.content));
        assertEquals("2024-05-21", text(row(0), R.id.time));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.time).getVisibility());
        // Row 1 shares row 0's day, so its header is GONE; row 2 starts a new day and shows its
        // date.
        assertEquals(View.GONE, row(1).findViewById(R.id.time).getVisibility());
        assertEquals("2024-05-20", text(row(2), R.id.time));
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.time).getVisibility());

        assertEquals(backend.registerUrl() + "h5/news/3.html", openedUrl(0));

        // A new main screen reads the group list again, so the count reflects the read mark made
        // by the tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_rb_message);
        RecyclerView groups = main.findViewById(R.id.message_recycler_view);
        waitFor(() -> groups.getAdapter().getItemCount() > 0);
        QueryMessageListAndUnreadMessageResponseBean.RowsBean hyzz = ((MessageTypeAdapter) groups.getAdapter()).getItem(0);
        assertEquals("HYZZ", hyzz.getMessageGroupCode());
        // MessageTabTest sees 3 unread for this group; one read message leaves 2.
        assertEquals(2, hyzz.getUnreadCount());
    }

    @Test
    public void otherGroupLoadsByGroupCodeAndOpensDetailUrlFromExtras() {
        // Here the rows are loaded by the group code, and the opened URL comes from the message's
        // extras, not a redirect field.
        open("LLH", "待办事项");
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("请确认：本周质检报告", text(row(0), R.id.title));
        assertEquals(backend.registerUrl() + "h5/todo/2.html", openedUrl(0));
    }

    @Test
    public void unknownGroupCodeToastsAndShowsNoRows() {
        open("XYZ", "未知");
        settle();
        // With no row layout for this group code, the list only toasts.
        assertEquals("layoutResId not found", lastToast());
        // getChildCount counts attached row views, so 0 means nothing was drawn.
        assertEquals(0, rows.getChildCount());
    }
}
