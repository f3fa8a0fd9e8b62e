/*
 * Robolectric tests of the worker home tab, run against the shared fake server's JSON database and
 * the MMKV store reached through kv(). openAsWorker writes login state and a server-issued token
 * before launching MainActivity. setWorker edits a seeded worker under the server lock, so it must
 * run before launch for the app's first requests to see the change. Tests then wait for cards or
 * adapter counts that the server's replies fill in, and inspect rendered text through texts or the
 * intents the activity starts.
 */
package com.garvaren.tripleader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvaren.tripleader.HomeFile.WebViewActivity;
import com.garvaren.tripleader.HomeFile.cellFile.certificationIfnoActivity;
import com.garvaren.tripleader.LoginFile.newLoginActivity;
import com.garvaren.tripleader.MyFile.SkillFile.Skill_certification_Activity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Worker home tab: MainActivity with l_r_select_bool 0 shows HomeFragment first. */
public class HomeTest extends AppTestBase {

    /**
     * These are the permission names the certification entry must hold before it opens its screen.
     * CAMERA is among those it requests, and a test grants all of them at once through the
     * application shadow.
     */
    static final String[] MEDIA = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    /** A worker logged in earlier (token kept in MMKV) opens the app. */
    static MainActivity openAsWorker(AppTestBase t, String mobile) {
        // loginIndex 1 is what accepting the privacy prompt stores, and l_r_select_bool 0 selects
        // the worker role (1 is the supplier role). The token comes from the fake server, so
        // authenticated requests for this mobile succeed.
        kv().encode("loginIndex", 1);
        kv().encode("l_r_select_bool", 0);
        kv().encode("token", server.tokenFor(mobile));
        return t.launch(MainActivity.class);
    }

    /** Changes a seeded worker (Certification) or drops his approved skills (no roles). */
    static void setWorker(String mobile, int certification, boolean noRoles) {
        // This takes the same lock every helper holds while touching server.db(), so the edit is
        // not interleaved with other readers of the JSON arrays.
        synchronized (server) {
            JsonObject w = null;
            for (var e : server.db().getAsJsonArray("workers")) {
                if (e.getAsJsonObject().get("Mobile").getAsString().equals(mobile)) w = e.getAsJsonObject();
            }
            // The mobile must belong to a seeded worker; otherwise w is still null here and this
            // throws NullPointerException.
            w.addProperty("Certification", certification);
            int id = w.get("Id").getAsInt();
            // With noRoles set, each of this worker's skill rows gets AuditState 1, which the
            // skill-card tests rely on to leave him without an approved skill.
            if (noRoles) server.db().getAsJsonArray("skills").forEach(k -> {
                if (k.getAsJsonObject().get("WorkerId").getAsInt() == id) k.getAsJsonObject().addProperty("AuditState", 1);
            });
        }
    }

    static RecyclerView list(Activity a) {
        return view(a, R.id.tableView);
    }

    /**
     * Walks the tree depth first and appends the text of every visible TextView (buttons
     * included), each followed by '|'. For example, a row whose visible title and price read A and
     * B yields "A|B|".
     */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // A view that is not VISIBLE returns before its children are visited, so text inside a
        // hidden container never matches.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) sb.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both give false.
     */
    private static boolean shown(Activity a, int id) {
        return view(a, id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void uncertifiedWorkerSeesIdentityCard() {
        // Certification 0 makes this worker uncertified, and the home tab answers that with the
        // identity card.
        setWorker("13800000001", 0, false);
        MainActivity main = openAsWorker(this, "13800000001");
        waitUntil("waiter_info", () -> shown(main, R.id.certificationView));
        // The profile JSON the app stored under modelinfo must carry the same Certification value
        // the server was given.
        assertTrue(kv().decodeString("modelinfo", "").contains("\"Certification\":0"));
        // The title is hidden with INVISIBLE rather than GONE, so it still takes up its space in
        // the layout.
        assertEquals(View.INVISIBLE, view(main, R.id.Title_View).getVisibility());
    }

    @Test
    public void recentTasksAreListedByType() {
        MainActivity main = openAsWorker(this, "13800000000");
        RecyclerView rv = list(main);
        // The test waits for four rows and then calls idle so the layout manager has placed them;
        // before that, findViewByPosition can return null.
        waitUntil("recent tasks", () -> rv.getAdapter().getItemCount() == 4);
        idle();
        // A certified worker with approved skills sees none of the three prompt cards.
        assertTrue(!shown(main, R.id.certificationView) && !shown(main, R.id.skill_certificationView) && !shown(main, R.id.task_View));
        String first = texts(rv.getLayoutManager().findViewByPosition(0));
        assertTrue(first, first.contains("川西环线7日游") && first.contains("成人x4  儿童x1") && first.contains("¥3200.00"));
        String second = texts(rv.getLayoutManager().findViewByPosition(1));
        assertTrue(second, second.contains("双流机场接机") && second.contains("王女士") && second.contains("¥260.00"));
    }

    @Test
    public void tripLinkOfTypeOneTaskOpensWebPage() {
        MainActivity main = openAsWorker(this, "13800000000");
        RecyclerView rv = list(main);
        waitUntil("recent tasks", () -> rv.getAdapter().getItemCount() == 4);
        idle();
        // right_5 on the first row is the trip link. The expected URL below carries Id=1, the
        // first task.
        rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.right_5).performClick();
        Activity web = follow(main);
        assertTrue(web instanceof WebViewActivity);
        // The extra StrURL is the server's base URL plus the trip page path with the task Id
        // appended.
        assertEquals(server.baseUrl() + "/web/trip.html?Id=1", web.getIntent().getStringExtra("StrURL"));
    }

    @Test
    public void identityCardOpensCertificationOncePermissionsAreGranted() {
        setWorker("13800000001", 0, false);
        MainActivity main = openAsWorker(this, "13800000001");
        waitUntil("card", () -> shown(main, R.id.certificationView));
        // Without granted permissions, the first tap shows a dialog instead of opening
        // certification.
        view(main, R.id.ID_certification).performClick();
        idle();
        // The dialog's ok button reads 申请, and tapping it issues the permission request that the
        // next assertion inspects.
        assertEquals("申请", ((TextView) view(main, R.id.login_out_btn_ok)).getText().toString());
        view(main, R.id.login_out_btn_ok).performClick();
        idle();
        // The request must include CAMERA among the permissions it asks for.
        assertTrue(java.util.Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions).contains("android.permission.CAMERA"));

        // Once every MEDIA permission is granted, the same tap starts certificationIfnoActivity
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        view(main, R.id.ID_certification).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(certificationIfnoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void skillCardOpensSkillCertification() {
        // Certification 1 with no approved skill swaps the identity card for the skill card.
        setWorker("13800000001", 1, true);
        MainActivity main = openAsWorker(this, "13800000001");
        waitUntil("skill card", () -> shown(main, R.id.skill_certificationView));
        view(main, R.id.Skill_certification).performClick();
        assertTrue(follow(main) instanceof Skill_certification_Activity);
    }

    @Test
    public void skillCardWithoutTokenAsksForLogin() {
        setWorker("13800000001", 1, true);
        MainActivity main = openAsWorker(this, "13800000001");
        waitUntil("skill card", () -> shown(main, R.id.skill_certificationView));
        // The token is cleared only after the card has shown, so the load succeeds but the tap
        // finds no token and routes to login.
        kv().encode("token", "");
        view(main, R.id.Skill_certification).performClick();
        assertEquals(newLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
