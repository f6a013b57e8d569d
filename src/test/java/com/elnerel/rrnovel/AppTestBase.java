/*
 * Runs the app under Robolectric against an ApiServer started once per test class. The server's
 * base URL is published as the system property rrnovel.api.url, and the database singleton is
 * cleared by reflection before each test. Tests drive the main looper themselves: await runs it in
 * a polling loop until a condition holds or 15 seconds pass. The other helpers build on it to log
 * in, open book details, switch tabs, find fragments, read toasts and dump shown texts.
 */
package com.elnerel.rrnovel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.elnerel.rrnovel.data.db.AppDataBase;
import com.elnerel.rrnovel.databinding.ActivityLoginBinding;
import com.elnerel.rrnovel.ui.bookDetail.BookDetailActivity;
import com.elnerel.rrnovel.ui.main.MainActivity;
import com.elnerel.rrnovel.ui.mine.login.LoginActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/** The app under Robolectric against the API server stand-in, with a fresh database per test (the Room singleton outlives each test's app). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Mobile number of the seeded user; login pairs it with an eight-character password of letters
     * and digits, which fits the six-to-sixteen rule in Utils.isPasswordValid.
     */
    protected static final String MOBILE = "13800000000";
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        // Set before any test builds an activity, so the app can read the server address when it
        // starts.
        System.setProperty("rrnovel.api.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before the server stops, so no later code in the process reads the address of a
        // stopped server.
        System.clearProperty("rrnovel.api.url");
        server.stop();
    }

    @Before
    public void freshDatabase() throws Exception {
        // INSTANCE is static, so set takes a null owner; renaming that field makes
        // getDeclaredField throw NoSuchFieldException before every test.
        Field instance = AppDataBase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    protected static void idle() {
        // Runs every task currently queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void await(String what, BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for at most 15000 ms, running the main looper on each pass.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        // The condition is checked once more, so a success right at the deadline counts; otherwise
        // the test fails with the given message.
        assertTrue(what, done.getAsBoolean());
    }

    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null means no toast has been shown; a toast whose view lacks a TextView with id toast
        // fails with an exception.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast)).getText().toString();
    }

    protected static void awaitToast(String text) throws InterruptedException {
        // Only the latest toast is compared, so a matching toast followed by another never ends
        // the wait.
        await("toast " + text, () -> text.equals(lastToast()));
    }

    protected static LoginActivity submitLogin(Intent intent, String mobile, String password) {
        // setup runs the activity through create, start and resume before the form is filled; the
        // method returns without waiting for the login to finish.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ActivityLoginBinding form = login.getViewDataBinding();
        form.phoneEdit.setText(mobile);
        form.passwordEdit.setText(password);
        form.loginButton.performClick();
        return login;
    }

    /** Logs the seeded user in. */
    protected static void login(Intent intent) throws InterruptedException {
        LoginActivity login = submitLogin(intent, MOBILE, "abc12345");
        // A finishing LoginActivity is taken as the sign that the login went through.
        await("login", login::isFinishing);
    }

    protected static Intent detailIntent(int bookId, String name) {
        // The book id goes in as an int extra next to the name.
        return new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class)
                .putExtra("novelBookName", name).putExtra("novelBookId", bookId);
    }

    protected static BookDetailActivity openDetail(int bookId, String name) throws InterruptedException {
        BookDetailActivity activity = Robolectric.buildActivity(BookDetailActivity.class, detailIntent(bookId, name)).setup().get();
        // Detail data arrives asynchronously; the extra idle runs the work posted after it
        // appears, before the activity is returned.
        await("detail of " + name, () -> activity.getViewDataBinding().getBookDetailInfo() != null);
        idle();
        return activity;
    }

    protected static <F extends Fragment> F tab(MainActivity main, int index, Class<F> type) {
        main.getViewDataBinding().bottomNavigation.selectTab(index);
        // Idling lets the tab's fragment work run before the lookup.
        idle();
        return find(main, type);
    }

    protected static <F extends Fragment> F find(MainActivity main, Class<F> type) {
        // Searches top-level fragments and one level of their children, returning the first match
        // in manager order, or null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment child : f.getChildFragmentManager().getFragments()) if (type.isInstance(child)) return type.cast(child);
        }
        return null;
    }

    protected static RecyclerView laidOut(RecyclerView recycler) {
        // An exact size of 480 by 8000 px makes the list lay out the rows that fit that height;
        // rows beyond it are not created.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 8000);
        return recycler;
    }

    /** The texts a view shows, each followed by "|", with every list laid out first. */
    protected static String texts(View view) {
        if (view instanceof RecyclerView) laidOut((RecyclerView) view);
        // TextView subclasses such as buttons and edit fields count too; example: a layout with
        // two labels gives "Title|Author|".
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    protected static boolean shows(View view, String text) {
        // The match is exact and depth-first over every child, shown or hidden.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) throws Exception {
        // Climbs the class chain until a class declares the field, rethrowing NoSuchFieldException
        // at a class whose superclass is Object; the cast is unchecked, so a wrong T fails at the
        // caller.
        for (Class<?> c = owner.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == Object.class) throw e;
            }
        }
    }
}
