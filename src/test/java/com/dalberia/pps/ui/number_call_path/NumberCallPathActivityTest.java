/*
 * Drives the call path editor for the SARAH extension from the home dashboard and checks what the
 * fake server ends up holding. open() navigates to the screen and waits until the list has one row
 * per number destination plus one trailing row, which holds the fallback choice and the new number
 * fields. Tests act on rows through row(), which scrolls before fetching a view holder. They then
 * compare server.state through callPath(), which flattens the stored JSON into one string. Each
 * read or write of server.state holds its monitor, and addThirdNumber() only takes effect when
 * called before open().
 */
package com.dalberia.pps.ui.number_call_path;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.maindash.HomeTestBase;
import com.dalberia.pps.ui.maindash.MainDashActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

public class NumberCallPathActivityTest extends HomeTestBase {
    /**
     * screen and list are set by open(), so each test calls it before any helper that touches
     * them.
     */
    private NumberCallPathActivity screen;
    private RecyclerView list;

    private void open() {
        MainDashActivity dash = openHome();
        page(dash).findViewById(R.id.extensions_edit_numbers).performClick();
        screen = next(dash, NumberCallPathActivity.class);
        list = screen.findViewById(R.id.number_call_path_list);
        // The expected count is read from the server rather than fixed, so addThirdNumber() can
        // change it: two destinations give three adapter items, three give four.
        int numbers;
        synchronized (server.state) {
            numbers = server.state.callPaths.get(SARAH).getAsJsonObject("NumberList").getAsJsonArray("NumberDestinations").size();
        }
        // The getChildCount() > 0 check also waits for layout, not just for the adapter data.
        waitFor("numbers", () -> list.getAdapter().getItemCount() == numbers + 1 && list.getChildCount() > 0);
    }

    /** Gives Sarah a third number on the server. */
    private void addThirdNumber() {
        synchronized (server.state) {
            JsonObject third = new JsonObject();
            third.addProperty("Id", "5c0f1f7e-2b7a-4d39-9a64-3f2e8d7c1b90");
            third.addProperty("Number", "02920960444");
            third.addProperty("Interval", 10);
            third.addProperty("Active", true);
            third.addProperty("Order", 2);
            server.state.callPaths.get(SARAH).getAsJsonObject("NumberList").getAsJsonArray("NumberDestinations").add(third);
        }
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is scrolled to the position and the main looper drained before the lookup.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void editAddFallbackOrderAndSave() {
        open();
        assertEquals("Sarah Collins", text(screen.findViewById(android.R.id.content), R.id.name));
        assertEquals("07700900123", text(row(0), R.id.header_text));
        // Row 1 is the second number, loaded with a 20 second interval; row 2 is the trailing
        // fallback row.
        assertEquals("20 seconds", text(row(1), R.id.number_ring_time));
        assertEquals("If no answer, send calls to:\nVoicemail", text(row(2), R.id.then_number_top_header));

        row(1).findViewById(R.id.header_view).performClick();
        ((EditText) row(1).findViewById(R.id.number_area)).setText("02079460789");
        // Ticking skip is what turns the second number's Active flag to false in the saved string
        // below.
        row(1).findViewById(R.id.skip_number_checkbox).performClick();
        row(0).findViewById(R.id.number_ring_time_area).performClick();
        choose("30 seconds");
        assertEquals("30 seconds", text(row(0), R.id.number_ring_time));

        // Filling the trailing row's new number fields adds a third destination on save, stored
        // with a 5 second interval as the final assertion shows.
        row(2).findViewById(R.id.new_number_top_header).performClick();
        ((EditText) row(2).findViewById(R.id.new_number_edit_number)).setText("01134960999");
        row(2).findViewById(R.id.then_number_dalberia_select_area).performClick();
        row(2).findViewById(R.id.number_call_path_change_ring_order).performClick();
        row(2).findViewById(R.id.number_call_path_change_ring_order_random_order_selection).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.number_call_path_save).getVisibility());
        click(screen, R.id.number_call_path_save);
        waitFor("saved", screen::isFinishing);
        // Reading left to right: fallback route type 1 and order type 1 after the fallback and
        // random order taps, then each number with its interval and Active flag; only row 0's
        // interval moved, from 15 to 30.
        assertEquals("1 1 07700900123/30/true 02079460789/20/false 01134960999/5/true", callPath());
    }

    @Test
    public void deleteANumber() {
        open();
        row(1).findViewById(R.id.delete_icon).performClick();
        assertEquals("Are you sure you wish to delete this number?", dialogText());
        confirm();
        // Confirming a delete writes to the server straight away without pressing save, and the
        // first number keeps its loaded 15 second interval; the adapter is left with one number
        // row plus the trailing row.
        waitFor("deleted", () -> callPath().equals("0 0 07700900123/15/true"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void deletingTheFirstOfThreeKeepsTheOtherRows() {
        addThirdNumber();
        open();
        row(0).findViewById(R.id.delete_icon).performClick();
        confirm();
        // Deleting position 0 shifts the later rows up rather than dropping them, and the
        // remaining two keep their order and intervals.
        waitFor("deleted", () -> callPath().equals("0 0 02079460456/20/true 02920960444/10/true"));
        assertEquals("02079460456", text(row(0), R.id.number_area));
        assertEquals("02920960444", text(row(1), R.id.number_area));
        // Saving after the delete must not bring the removed number back, so the server string is
        // checked again once the screen finishes.
        save();
        waitFor("saved", screen::isFinishing);
        assertEquals("0 0 02079460456/20/true 02920960444/10/true", callPath());
    }

    @Test
    public void deleteAfterAFailedSaveAndARingTimeKeepsTheOtherNumber() {
        open();
        // POSTs to the call path endpoint now answer 500, so this save is refused with an error
        // dialog and the screen stays open.
        server.failPath("/mobile/v1/callpath", 500);
        save();
        waitFor("save refused", () -> ShadowDialog.getLatestDialog() != null
                && dialogText().equals("Sorry, an error has occurred whilst trying to save your settings."));
        row(0).findViewById(R.id.number_ring_time_area).performClick();
        choose("30 seconds");
        row(1).findViewById(R.id.delete_icon).performClick();
        confirm();
        // The server copy still changes after the failure and carries the unsaved 30 second ring
        // time for the remaining number.
        waitFor("deleted", () -> callPath().equals("0 0 07700900123/30/true"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("07700900123", text(row(0), R.id.number_area));
    }

    @Test
    public void blankRepeatedOrShortNumbersAreNotSaved() throws Exception {
        open();
        // The rejections are checked in order: a blank number, a number equal to another row's,
        // then a too short new number, each case fixed before the next is set up.
        row(0).findViewById(R.id.header_view).performClick();
        EditText first = row(0).findViewById(R.id.number_area);
        first.setText("");
        save();
        assertEquals("Please specify a number", dialogText());

        // The first row now repeats the second row's number.
        first.setText("02079460456");
        save();
        assertEquals("Sorry,  it’s not possible to call the same number more than once when forwarding calls. "
                + "Please check and use each number once only.", dialogText());

        first.setText("07700900123");
        row(2).findViewById(R.id.new_number_top_header).performClick();
        ((EditText) row(2).findViewById(R.id.new_number_edit_number)).setText("0123");
        save();
        assertEquals("Please specify a valid UK landline or mobile number", dialogText());
        // Position 2 is the trailing row holding the invalid new number, so the list is asked to
        // scroll there.
        assertEquals(2, scrollTarget());
        // No POST was sent, so all three rejections happen before any request.
        assertEquals(0, requests("POST /mobile/v1/callpath"));
    }

    private void save() {
        // Drains the main looper before clicking so earlier text changes and layout have run.
        idle();
        click(screen, R.id.number_call_path_save);
    }

    /** The position the list is scrolling to. */
    private int scrollTarget() throws Exception {
        // Reads RecyclerView's private mState field by reflection, so this depends on that field
        // name in the RecyclerView library.
        Field state = RecyclerView.class.getDeclaredField("mState");
        state.setAccessible(true);
        return ((RecyclerView.State) state.get(list)).getTargetScrollPosition();
    }

    /** Fallback route, order type and numbers (number/interval/active) the server holds for Sarah. */
    private String callPath() {
        synchronized (server.state) {
            JsonObject path = server.state.callPaths.get(SARAH);
            JsonObject numbers = path.getAsJsonObject("NumberList");
            // FallbackRouteType and OrderType are appended through JsonElement.toString, so
            // numbers print bare while a string value would keep its quotes.
            StringBuilder s = new StringBuilder(path.get("FallbackRouteType") + " " + numbers.get("OrderType"));
            for (JsonElement e : numbers.getAsJsonArray("NumberDestinations")) {
                JsonObject n = e.getAsJsonObject();
                // Number goes through getAsString and prints without quotes; Interval and Active
                // print as their JSON text, for example 07700900123/15/true.
                s.append(' ').append(n.get("Number").getAsString()).append('/').append(n.get("Interval")).append('/').append(n.get("Active"));
            }
            return s.toString();
        }
    }
}
