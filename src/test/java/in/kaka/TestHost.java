package in.kaka;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;

import in.kaka.lib.activities.FragmentControlActivity;
import in.kaka.lib.fragments.base.BaseFragment;
import in.kaka.lib.manager.UserSession;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.BaseResponseHandler;
import in.kaka.lib.network.RequestManager;
import in.kaka.lib.network.request.PhoneTypeRequest;
import in.kaka.lib.network.request.UserSignRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the stand-in backend, started once per sandbox before the app loads
 * ApiUrls; a wait that keeps the main looper running while the app talks to it; sign-in through
 * the app's own requests; and screens opened as the app opens them.
 */
public final class TestHost {
    public static final String PHONE = "13800000001";
    private static ApiServer server;

    /**
     * Starts once per sandbox. Port 0 lets the system choose a free port, and the property is set
     * only after start so it carries the real root.
     */
    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = ApiServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("kaka.api.root", server.root());
        }
        return server;
    }

    /**
     * Signs the seeded teacher in through the app's own requests, with the code the server texted.
     */
    public static void signIn() throws InterruptedException {
        signIn(PHONE);
    }

    /**
     * Two steps in order. The phone-type request must succeed first so the server has sent a code.
     * The sign-in then uses that code, read back from the server.
     */
    public static void signIn(String phone) throws InterruptedException {
        AtomicBoolean sent = new AtomicBoolean();
        RequestManager.addRequest(new PhoneTypeRequest(phone, new BaseResponseHandler<BaseInfo>(BaseInfo.class) {
            @Override
            public void onSuccess(BaseInfo model) {
                sent.set(true);
            }
        }));
        waitUntil(sent::get);
        RequestManager.addRequest(new UserSignRequest(1, phone, server().smsCode(phone), null));
        waitUntil(UserSession::isLoggedIn);
    }

    /**
     * Polls for up to 10 seconds of wall time. Before each check it runs the main looper, so
     * replies from background threads get handled. A condition that is already true returns after
     * one idle. A timeout throws AssertionError.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }

    /**
     * Lets the app's pending requests come back and be handled.
     */
    public static void settle() throws InterruptedException {
        // Fifteen rounds of 20 ms, about 300 ms in all, with no condition to wait on. A slower
        // reply may still be pending afterwards.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Runs only what is already queued on the main looper, with no waiting for replies.
     */
    public static void settleQuietly() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens a page as the app does, in the shared single-fragment screen.
     */
    public static FragmentControlActivity openPage(Class<? extends BaseFragment> page, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentControlActivity.class);
        if (args != null) {
            intent.putExtras(args);
        }
        // Set after args, so an argument with the same key is replaced by the page class.
        intent.putExtra("fragment_extral_name", page.getName());
        return Robolectric.buildActivity(FragmentControlActivity.class, intent).setup().get();
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The texts of the shown text views under the view, in layout order; an empty field shows its
     * hint.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        // A view that is not visible adds nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // The hint is used only when the text is empty. Text of spaces counts as text.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth first, so a parent's own text comes before its children's, in layout
                // order.
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
