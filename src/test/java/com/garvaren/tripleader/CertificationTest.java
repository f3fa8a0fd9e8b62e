/*
 * Drives the identity, car and skill certification flows through the app's real screens, then
 * checks the server's JSON db for what was stored. Each flow opens MainActivity as a logged-in
 * worker through openAs, moves from screen to screen with follow, supplies generated PNG files
 * with pick, and waits for server effects with waitUntil. Submit buttons are tapped before each
 * field is filled, so every validation toast is checked in the order the form applies its checks.
 * The test locks the server object while it reads or edits server.db(). MainActivity is kept
 * outside controllers and is closed in closeMain after replies have settled.
 */
package com.garvaren.tripleader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.garvaren.tripleader.HomeFile.cellFile.certificationIfnoActivity;
import com.garvaren.tripleader.MyFile.CarFile.my_car_renzhengActivity;
import com.garvaren.tripleader.MyFile.SkillFile.SkillListActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** Identity (the home card's form), car and skill certification against the stand-in server. */
public class CertificationTest extends AppTestBase {
    /**
     * Granted by default so that photo screens open without a permission request; one test grants
     * fewer on purpose.
     */
    static final String[] MEDIA = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    /**
     * Built outside launch, so the base tearDown does not close it; closeMain does.
     */
    private ActivityController<MainActivity> main;

    @After
    public void closeMain() {
        // JUnit runs this before the base class's tearDown, so replies are drained before
        // MainActivity is destroyed.
        settleReplies();
        if (main != null) main.pause().stop().destroy();
    }

    /** A worker logged in earlier opens the app (worker tabs), with the media permissions (or those given) granted. */
    private MainActivity openAs(String mobile) {
        return openAs(mobile, MEDIA);
    }

    private MainActivity openAs(String mobile, String... granted) {
        // Only the given permissions are granted; the media permission test passes CAMERA alone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        // These MMKV values open MainActivity with the worker tabs, already logged in with the
        // token the server issues for this mobile.
        kv().encode("loginIndex", 1);
        kv().encode("l_r_select_bool", 0);
        kv().encode("token", server.tokenFor(mobile));
        // Stored in main rather than controllers; see the field.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return main.get();
    }

    /** A picture of the given colour in the app's files dir (what the gallery would hand over). */
    static String picture(String name, int rgb) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
        // A 64x48 RGB picture whose pixel at (x, y) is rgb + 3x + y, so pictures made from
        // different colours differ in content; for 0x204060, (1, 2) gives 0x204065.
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, rgb + x * 3 + y);
        // Written as a real PNG, so the app and the upload handle a decodable picture.
        ImageIO.write(img, "png", f);
        return f.getPath();
    }

    static JsonObject worker(String mobile) {
        // Returns the live db object, not a copy, so a test can change it (Certification set to 0)
        // and later calls see the server's updates.
        synchronized (server) {
            for (JsonElement e : server.db().getAsJsonArray("workers"))
                if (e.getAsJsonObject().get("Mobile").getAsString().equals(mobile)) return e.getAsJsonObject();
        }
        throw new AssertionError(mobile);
    }

    private static void click(Activity a, int id) {
        view(a, id).performClick();
        idle();
    }

    /** The last step went back with CLEAR_TOP to step 1, which closes itself when it gets that intent. */
    private static void popsBackPast(Activity last, Activity step1) {
        // Consumes the last step's next intent, which must name step 1's class and carry
        // CLEAR_TOP.
        Intent back = shadowOf(last).getNextStartedActivity();
        assertEquals(step1.getClass().getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Delivered by hand, as the system would deliver a CLEAR_TOP intent to the step 1 already
        // running; step 1 must finish in response.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(step1, back);
        assertTrue(step1.isFinishing());
    }

    @Test
    public void identityCertificationIsSubmittedAndTheHomeCardGoes() throws Exception {
        // With Certification 0 the home screen shows the identity card for this worker.
        synchronized (server) { worker("13800000001").addProperty("Certification", 0); }
        MainActivity home = openAs("13800000001");
        // The card appears only after the profile reply arrives, so it is awaited.
        waitUntil("identity card", () -> view(home, R.id.certificationView).getVisibility() == View.VISIBLE);
        click(home, R.id.ID_certification);
        Activity form = follow(home);
        assertTrue(form instanceof certificationIfnoActivity);

        // Each submit with a field still missing shows that field's toast: name, ID number format,
        // front picture, face picture, then the agreement.
        click(form, R.id.tijiao_btn);
        assertEquals("姓名未输入！", lastToast());
        ((EditText) view(form, R.id.nameEdit)).setText("李四");
        ((EditText) view(form, R.id.IDcardEdit)).setText("51010519881102");
        // A 14-character ID number is refused on the form itself; the 18-character one ending in X
        // passes.
        click(form, R.id.tijiao_btn);
        assertEquals("身份证号格式不对！", lastToast());
        ((EditText) view(form, R.id.IDcardEdit)).setText("51010519881102123X");
        ((EditText) view(form, R.id.AddressEdit)).setText("成都市武侯区");
        click(form, R.id.tijiao_btn);
        assertEquals("身份证正面没有选择！", lastToast());
        // The two ID sides are picked on different views.
        pick(form, R.id.SFZ_zm_layout, picture("id_front", 0x204060));
        pick(form, R.id.id_image_fm, picture("id_back", 0x604020));
        click(form, R.id.tijiao_btn);
        assertEquals("人脸照片没有选择！", lastToast());
        pick(form, R.id.face_id_layout, picture("face", 0x406020));
        click(form, R.id.tijiao_btn);
        assertEquals("请先同意协议！", lastToast());
        // select_image accepts the agreement; the submit after it sends the request, and the form
        // finishes on success.
        click(form, R.id.select_image);
        click(form, R.id.tijiao_btn);
        // Polled, because the reply is handled only after it arrives on an OkHttp thread.
        waitUntil("certified", form::isFinishing);

        JsonObject w = worker("13800000001");
        assertEquals(1, w.get("Certification").getAsInt());
        assertEquals("51010519881102123X", w.get("CertNo").getAsString());
        JsonObject cert = w.getAsJsonObject("Cert");
        // Each stored name in Cert must be a file the server actually received.
        for (String k : new String[]{"CertFront", "CertBack", "FaceImage"}) assertNotNull(k, server.file(cert.get(k).getAsString()));
        main.pause().stop().restart().resume();   // back on the home tab, which reloads waiter_info
        waitUntil("card gone", () -> view(home, R.id.certificationView).getVisibility() == View.GONE);
    }

    /** Opens the "我的" tab of the worker tabs. */
    private static void myTab(MainActivity home) {
        ((ViewGroup) view(home, R.id.tabbar)).getChildAt(3).performClick();
        settleReplies();   // the rows act on the profile that waiter_info brings
    }

    /** The list laid out as on a phone screen, so its rows exist as views. */
    static RecyclerView rows(Activity a, int id) {
        // A RecyclerView creates its row views only during layout; 1080x1920 leaves room for every
        // row these tests read.
        RecyclerView rv = view(a, id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    static String rowText(RecyclerView rv, int i, int id) {
        // i counts row views on screen, which equals the adapter position only while the list
        // starts at its top.
        return ((TextView) rv.getChildAt(i).findViewById(id)).getText().toString();
    }

    static int imageRes(View v) {
        // The resource the drawable came from, so images can be compared with R.mipmap ids.
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    private static JsonObject car(int workerId) {
        synchronized (server) {
            for (JsonElement e : server.db().getAsJsonArray("cars"))
                if (e.getAsJsonObject().get("WorkerId").getAsInt() == workerId) return e.getAsJsonObject().deepCopy();
        }
        return null;
    }

    @Test
    public void driverAddsACarAndItIsListedUnderReview() throws Exception {
        MainActivity home = openAs("13800000001");
        myTab(home);
        waitUntil("car row", () -> view(home, R.id.cell_title_view2).getVisibility() == View.VISIBLE);
        click(home, R.id.cell_title_view2);
        Activity cars = follow(home);
        // This worker starts with no car, so the empty view shows.
        waitUntil("no car yet", () -> view(cars, R.id.tisp_no_view).getVisibility() == View.VISIBLE);
        // In the empty state back_home_btn starts step 1.
        click(cars, R.id.back_home_btn);
        Activity step1 = follow(cars);

        click(step1, R.id.next_btn);
        assertEquals("车牌号未输入！", lastToast());
        ((EditText) view(step1, R.id.car_number_edit)).setText("川A88888");
        click(step1, R.id.next_btn);
        assertEquals("车辆品牌未选择！", lastToast());
        click(step1, R.id.car_xinghao_view);
        // The series view needs a brand first; tapping it early only shows a toast.
        assertEquals("请先选择车辆品牌！", lastToast());

        click(step1, R.id.car_pingpai_view);
        Activity brands = follow(step1);
        // All five brands must be laid out before the first row is read.
        waitUntil("brands", () -> rows(brands, R.id.recyclerView).getChildCount() == 5);
        assertEquals("A", rowText(rows(brands, R.id.recyclerView), 0, R.id.tag));   // 奥迪 first, under its letter
        ((EditText) view(brands, R.id.filter_edit)).setText("ft");
        RecyclerView found = rows(brands, R.id.recyclerView);
        // Typing letters filters the list: "ft" leaves exactly one brand.
        assertEquals(1, found.getChildCount());
        assertEquals("丰田", rowText(found, 0, R.id.name));
        // Choosing a row fills step 1 and finishes the brand screen; the asserts follow without
        // idling.
        found.getChildAt(0).performClick();
        assertTrue(brands.isFinishing());
        assertEquals("丰田", ((TextView) view(step1, R.id.car_pingpai)).getText().toString());

        click(step1, R.id.next_btn);
        assertEquals("车辆系列未选择！", lastToast());
        click(step1, R.id.car_xinghao_view);
        Activity series = follow(step1);
        // Two series are listed; the first, 普拉多, is stored below as SeriesId 201.
        waitUntil("series", () -> rows(series, R.id.tableView).getChildCount() == 2);
        rows(series, R.id.tableView).getChildAt(0).performClick();
        assertEquals("普拉多", ((TextView) view(step1, R.id.car_xinghao)).getText().toString());

        click(step1, R.id.next_btn);
        assertEquals("行驶证正面未选择！", lastToast());
        // Step 1 needs both licence pictures before next_btn opens step 2.
        pick(step1, R.id.xingshizheng_zhengmian, picture("lic_front", 0x102030));
        pick(step1, R.id.xingshizheng_fuye, picture("lic_back", 0x302010));
        click(step1, R.id.next_btn);
        Activity step2 = follow(step1);
        click(step2, R.id.tijiao_btn);
        assertEquals("车辆正面照没有选择！", lastToast());
        pick(step2, R.id.car_zhengmian, picture("car_front", 0x405060));
        pick(step2, R.id.car_cemian, picture("car_side", 0x605040));
        click(step2, R.id.tijiao_btn);
        assertEquals("车辆保单没有选择！", lastToast());
        pick(step2, R.id.car_baodanView, picture("insure", 0x506040));
        click(step2, R.id.tijiao_btn);
        // car_add shows only in the db; car(2) turns non-null once the server has stored the car.
        waitUntil("car_add", () -> car(2) != null);

        JsonObject c = car(2);
        assertEquals("川A88888", c.get("CarNo").getAsString());
        assertEquals(201, c.get("SeriesId").getAsInt());
        // A new car is stored under review, which the list later shows with car_shenhe_ing_title.
        assertEquals(1, c.get("AuditState").getAsInt());
        // Images holds the car photos as one comma-separated string; front and side give two
        // entries.
        String[] photos = c.get("Images").getAsString().split(",");
        assertEquals(2, photos.length);
        for (String k : new String[]{"CertFront", "CertBack", "InsureImage"}) assertNotNull(k, server.file(c.get(k).getAsString()));
        // The regex drops everything up to /files/ so server.file gets the stored name; the
        // different colours make the two uploads differ, so one photo sent twice would fail this.
        assertTrue("two different car photos", !Arrays.equals(server.file(photos[0].replaceAll(".*/files/", "")),
                server.file(photos[1].replaceAll(".*/files/", ""))));
        // After this only cars is left open, as after the CLEAR_TOP return.
        popsBackPast(step2, step1);

        // Resuming cars by hand makes it load its list again.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(cars);
        waitUntil("listed", () -> rows(cars, R.id.tableView).getChildCount() == 1);
        RecyclerView list = rows(cars, R.id.tableView);
        assertEquals("川A88888", rowText(list, 0, R.id.CarNo_title));
        // title_info joins the brand and the series with a space.
        assertEquals("丰田 普拉多", rowText(list, 0, R.id.title_info));
        assertEquals(R.mipmap.car_shenhe_ing_title, imageRes(list.getChildAt(0).findViewById(R.id.shenhe_state)));
    }

    private static long requests(String api) {
        // Matches by substring, so counting certify_skill also counts certify_skill_update
        // requests.
        return server.requests().stream().filter(r -> r.contains("/api/" + api)).count();
    }

    @Test
    public void driverReplacesTheLicenceFrontOfHisCar() throws Exception {
        MainActivity home = openAs("13800000000");
        myTab(home);
        waitUntil("car row", () -> view(home, R.id.cell_title_view2).getVisibility() == View.VISIBLE);
        click(home, R.id.cell_title_view2);
        Activity cars = follow(home);
        waitUntil("car listed", () -> rows(cars, R.id.tableView).getChildCount() == 1);
        RecyclerView list = rows(cars, R.id.tableView);
        assertEquals(R.mipmap.car_shenhe_ok_title, imageRes(list.getChildAt(0).findViewById(R.id.shenhe_state)));
        // lock_more fetches car_info before starting step 1, so the start is awaited with peek,
        // which leaves the intent for follow.
        list.getChildAt(0).findViewById(R.id.lock_more).performClick();
        waitUntil("car_info", () -> shadowOf(cars).peekNextStartedActivity() != null);
        Activity step1 = follow(cars);
        // Step 1 is prefilled from the stored car.
        assertEquals("川A12345", ((EditText) view(step1, R.id.car_number_edit)).getText().toString());
        assertEquals("普拉多", ((TextView) view(step1, R.id.car_xinghao)).getText().toString());

        // Only the licence front is replaced; every other stored picture must survive the update.
        pick(step1, R.id.xingshizheng_zhengmian, picture("lic_front_new", 0x7080A0));
        click(step1, R.id.next_btn);
        Activity step2 = follow(step1);
        click(step2, R.id.tijiao_btn);
        // The toast marks the handled reply; idle runs what it posted before the db is read.
        waitForToast("修改成功，等待审核");
        idle();

        // Exactly one car_update request for one submit.
        assertEquals(1, requests("car_update"));
        JsonObject c = car(1);
        assertNotNull(server.file(c.get("CertFront").getAsString()));
        // Pictures that were not replaced keep their stored names.
        assertEquals("privacy/seed/car_cert_back.png", c.get("CertBack").getAsString());
        assertEquals(201, c.get("SeriesId").getAsInt());
        assertTrue(c.get("Images").getAsString().endsWith("seed/car_side.png"));
        // The update puts the car back under review: AuditState 1, while the list had shown it
        // approved.
        assertEquals(1, c.get("AuditState").getAsInt());
    }

    private static JsonObject skill(int workerId, int type) {
        synchronized (server) {
            for (JsonElement e : server.db().getAsJsonArray("skills")) {
                JsonObject k = e.getAsJsonObject();
                // Type 1 is the skill listed as 领队 and type 2 the one listed as 摄影, as the tests
                // below assert.
                if (k.get("WorkerId").getAsInt() == workerId && k.get("Type").getAsInt() == type) return k.deepCopy();
            }
        }
        return null;
    }

    /** The skill list, opened from the "我的" tab once the profile is loaded (it decides TYPE). */
    private Activity skillList(String mobile) {
        MainActivity home = openAs(mobile);
        myTab(home);
        // modelinfo appears in MMKV once the profile reply is handled; the list reads it for TYPE,
        // so the row is tapped only after.
        waitUntil("profile cached", () -> kv().decodeString("modelinfo", "").length() > 0);
        click(home, R.id.my_skill_view);
        Activity list = follow(home);
        waitUntil("skills", () -> rows(list, R.id.tableView).getChildCount() > 0);
        return list;
    }

    /** Submits step 2 and follows the app back to the skill list (step 1 closes on CLEAR_TOP). */
    private static void submitWorks(Activity step1, Activity supply, String api) {
        // Counted before the tap, so earlier requests of the same name do not matter; exactly one
        // more must arrive.
        long before = requests(api);
        click(supply, R.id.tijiao_btn);
        // The supply screen finishes once the server has answered.
        waitUntil(api, () -> supply.isFinishing());
        assertEquals(before + 1, requests(api));
        popsBackPast(supply, step1);
    }

    @Test
    public void driverCertifiesAsTeamLeaderAndTheListShowsItUnderReview() throws Exception {
        Activity list = skillList("13800000001");
        assertEquals(View.VISIBLE, view(list, R.id.renzheng_btn).getVisibility());
        click(list, R.id.renzheng_btn);
        Activity form = follow(list);
        // TYPE 0 for this worker; 13800000000, who has stored skills, gets 1.
        assertEquals(0, form.getIntent().getIntExtra("TYPE", -1));

        click(form, R.id.tijiao_btn);
        // Checks run in this order: intro length, portrait, then both driving licence sides.
        assertEquals("个人简介字数不够！", lastToast());
        ((EditText) view(form, R.id.Personal_Profile_edit)).setText("六年山路驾驶，带过二十余个自驾团。");
        click(form, R.id.tijiao_btn);
        assertEquals("形象照没有选择", lastToast());
        pick(form, R.id.xingxiang_image, picture("portrait", 0x203040));
        pick(form, R.id.jz_image, picture("dl_front", 0x402030));
        click(form, R.id.tijiao_btn);
        assertEquals("驾驶证信息不完整！", lastToast());
        pick(form, R.id.jz_fy_image, picture("dl_back", 0x304020));
        click(form, R.id.tijiao_btn);
        Activity supply = follow(form);

        click(supply, R.id.tijiao_btn);
        assertEquals("作品照片没有选择！", lastToast());
        // One pick can hand over several pictures; both go into the works list.
        pick(supply, R.id.photo_jia, picture("work1", 0x506070), picture("work2", 0x706050));
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "trip.mp4");
        // A small file named .mp4, which pick marks as video/mp4.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        pick(supply, R.id.video_jia, video.getPath());
        submitWorks(form, supply, "certify_skill");

        JsonObject k = skill(2, 1);
        assertEquals(1, k.get("AuditState").getAsInt());
        assertEquals("六年山路驾驶，带过二十余个自驾团。", k.get("Introduce").getAsString());
        // LifeImage is stored as a path up to /files/, unlike the licence fields stored as bare
        // names.
        assertNotNull(server.file(k.get("LifeImage").getAsString().replaceAll(".*/files/", "")));
        assertNotNull(server.file(k.get("DriverCertFront").getAsString()));
        assertNotNull(server.file(k.get("DriverCertBack").getAsString()));
        assertEquals(2, k.getAsJsonArray("Images").size());
        assertEquals(1, k.getAsJsonArray("Videos").size());

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        // The new skill is listed second, after the one the worker already had.
        waitUntil("listed", () -> rows(list, R.id.tableView).getChildCount() == 2);
        View row = rows(list, R.id.tableView).getChildAt(1);
        assertEquals("领队", ((TextView) row.findViewById(R.id.ld_title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.shenhe_ing_view).getVisibility());
        // With a skill under review the list hides renzheng_btn.
        assertEquals(View.GONE, view(list, R.id.renzheng_btn).getVisibility());
    }

    @Test
    public void photographerCertificationIsUpdatedFromWhatWasStored() throws Exception {
        Activity list = skillList("13800000000");
        click(list, R.id.renzheng_btn);
        Activity form = follow(list);
        // TYPE 1 for a worker whose stored profile already holds skills.
        assertEquals(1, form.getIntent().getIntExtra("TYPE", -1));
        EditText intro = view(form, R.id.Personal_Profile_edit);
        waitUntil("leader info", () -> intro.getText().toString().equals("八年川藏线领队经验。"));
        // SY_btn switches to the other skill: Bottom_View hides and the stored 摄影 intro replaces
        // the text.
        click(form, R.id.SY_btn);
        assertEquals(View.GONE, view(form, R.id.Bottom_View).getVisibility());
        waitUntil("photographer info", () -> intro.getText().toString().equals("擅长风光摄影。"));
        intro.setText("擅长风光与人文摄影。");
        click(form, R.id.tijiao_btn);
        Activity supply = follow(form);
        waitUntil("stored work in slot 1", () -> {   // the add-photo placeholder gives way to the stored picture
            ImageView slot = rows(supply, R.id.tableView_1).getChildAt(0).findViewById(R.id.image_xx);
            // No drawable, or one not made from jn_photo_iamge, means the placeholder was
            // replaced.
            return slot.getDrawable() == null || imageRes(slot) != R.mipmap.jn_photo_iamge;
        });
        // Slot 2 is tapped directly, so one new picture joins the stored one.
        pick(rows(supply, R.id.tableView_1).getChildAt(1), picture("work3", 0x607080));
        submitWorks(form, supply, "certify_skill_update");

        JsonObject k = skill(1, 2);
        assertEquals(1, k.get("AuditState").getAsInt());
        assertEquals("擅长风光与人文摄影。", k.get("Introduce").getAsString());
        // An unchanged picture is sent again under its stored path.
        assertTrue(k.get("LifeImage").getAsString().endsWith("/files/seed/photo_life_w1.png"));
        assertEquals(2, k.getAsJsonArray("Images").size());
        // The stored first picture is kept and the new one is uploaded after it.
        assertTrue(k.getAsJsonArray("Images").get(0).getAsString().endsWith("/files/seed/photo1.png"));
        assertNotNull(server.file(k.getAsJsonArray("Images").get(1).getAsString().replaceAll(".*/files/", "")));
        // The other skill keeps AuditState 2; the update changed type 2 only.
        assertEquals(2, skill(1, 1).get("AuditState").getAsInt());
    }

    @Test
    public void backOnTheLeaderTabTheLeaderIntroIsShownAgain() {
        Activity list = skillList("13800000000");
        click(list, R.id.renzheng_btn);
        Activity form = follow(list);
        EditText intro = view(form, R.id.Personal_Profile_edit);
        waitUntil("leader info", () -> intro.getText().toString().equals("八年川藏线领队经验。"));
        click(form, R.id.SY_btn);
        waitUntil("photographer info", () -> intro.getText().toString().equals("擅长风光摄影。"));
        click(form, R.id.LD_btn);
        // Switching tabs shows each skill's intro at once, without waiting for another reply.
        assertEquals("八年川藏线领队经验。", intro.getText().toString());
        click(form, R.id.SY_btn);
        assertEquals("擅长风光摄影。", intro.getText().toString());
    }

    @Test
    public void skillListWithoutAStoredProfileOpensANewCertification() {
        // Launched directly, without MainActivity, so MMKV has no modelinfo for the list to read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        kv().encode("token", server.tokenFor("13800000000"));
        // Even though this worker has skills, the list falls back to TYPE 0.
        Activity list = launch(SkillListActivity.class);
        waitUntil("skills", () -> rows(list, R.id.tableView).getChildCount() > 0);
        click(list, R.id.renzheng_btn);
        assertEquals(0, follow(list).getIntent().getIntExtra("TYPE", -1));
    }

    @Test
    public void aTeamLeaderAddsThePhotographerSkill() throws Exception {
        synchronized (server) {
            server.db().getAsJsonArray("skills").remove(1);   // worker 1 keeps only his approved 领队 skill
        }
        Activity list = skillList("13800000000");
        click(list, R.id.renzheng_btn);
        Activity form = follow(list);
        // Waits for the 领队 info before switching tabs.
        settleReplies();
        click(form, R.id.SY_btn);
        settleReplies();   // no photographer info stored yet
        ((EditText) view(form, R.id.Personal_Profile_edit)).setText("擅长高原风光与人像摄影。");
        pick(form, R.id.xingxiang_image, picture("portrait", 0x203040));
        click(form, R.id.tijiao_btn);
        Activity supply = follow(form);
        // A single works picture is enough for this submit.
        pick(supply, R.id.photo_jia, picture("work1", 0x506070));
        submitWorks(form, supply, "certify_skill_update");

        assertEquals(1, skill(1, 2).get("AuditState").getAsInt());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        waitUntil("both listed", () -> rows(list, R.id.tableView).getChildCount() == 2);
        assertEquals("摄影", ((TextView) rows(list, R.id.tableView).getChildAt(1).findViewById(R.id.ld_title)).getText().toString());
    }

    // ---- rules the jobs rest on ----

    @Test
    public void photoScreensOpenOnlyOnceTheMediaPermissionsAreGranted() {
        // Only CAMERA is granted, so the media permissions are missing.
        MainActivity home = openAs("13800000001", "android.permission.CAMERA");
        myTab(home);
        waitUntil("car row", () -> view(home, R.id.cell_title_view2).getVisibility() == View.VISIBLE);
        click(home, R.id.cell_title_view2);
        Activity cars = follow(home);
        waitUntil("no car yet", () -> view(cars, R.id.tisp_no_view).getVisibility() == View.VISIBLE);
        click(cars, R.id.back_home_btn);
        // The prompt dialog comes first; login_out_btn_ok confirms it and triggers the request.
        assertEquals("提示", ((TextView) view(cars, R.id.update_title)).getText().toString());
        click(cars, R.id.login_out_btn_ok);
        ShadowActivity.PermissionsRequest asked = shadowOf(cars).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains("android.permission.READ_MEDIA_IMAGES"));
        // Every result is 0, the value of PERMISSION_GRANTED, while the application still lacks
        // the permissions; the app answers with the settings toast.
        cars.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        idle();
        assertEquals("请去设置界面开启相册访问权限！", lastToast());
        // Exactly one REQUEST_PERMISSIONS intent is started and nothing else, so no photo screen
        // opens.
        assertEquals("the system asks", "android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(cars).getNextStartedActivity().getAction());
        assertEquals(null, shadowOf(cars).getNextStartedActivity());
        // Once granted, the same tap opens step 1 with no dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        click(cars, R.id.back_home_btn);
        assertEquals(0, follow(cars).getIntent().getIntExtra("TYPE", -1));
    }

    @Test
    public void aRejectedSkillShowsItsReason() {
        Activity list = skillList("13800000000");
        // Worker 13800000000's second row is the rejected 摄影 skill.
        View row = rows(list, R.id.tableView).getChildAt(1);
        assertEquals("摄影", ((TextView) row.findViewById(R.id.ld_title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.shenhe_error_view).getVisibility());
        // The reason is shown in the list's own window, so view finds msg_title there.
        row.findViewById(R.id.jj_infoText).performClick();
        idle();
        assertEquals("拒绝原因", ((TextView) view(list, R.id.msg_title)).getText().toString());
        assertEquals("作品数量不足，请补充后重新提交", ((TextView) view(list, R.id.msg_content)).getText().toString());
    }

    @Test
    public void theBrandSideBarJumpsToALetter() {
        kv().encode("token", server.tokenFor("13800000001"));
        Activity step1 = launch(my_car_renzhengActivity.class);
        click(step1, R.id.car_pingpai_view);
        Activity brands = follow(step1);
        RecyclerView rv = view(brands, R.id.recyclerView);
        waitUntil("brands", () -> rv.getAdapter().getItemCount() == 5);
        Runnable shortList = () -> {   // only the first rows fit on screen
            // 120 px tall, so only the first rows are laid out.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 120);
        };
        shortList.run();
        assertEquals("奥迪", rowText(rv, 0, R.id.name));
        View bar = view(brands, R.id.sideBar);
        bar.layout(0, 0, 60, 2700);   // 27 letters, 100 px each: "H" at 700-800
        // A touch at y 750 falls in H's band, 700 to 800; x 30 is mid-width.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 30, 750, 0));
        assertEquals("H", ((TextView) view(brands, R.id.dialog)).getText().toString());
        shortList.run();
        // After the jump 哈弗 is the last row on screen, with some brands out of view.
        assertEquals("哈弗", rowText(rv, rv.getChildCount() - 1, R.id.name));
        assertTrue(rv.getChildCount() < 5);
        ((EditText) view(brands, R.id.filter_edit)).setText("丰");
        // A Chinese character filters by name as well.
        assertEquals(1, rv.getAdapter().getItemCount());
        // cancel_text clears the filter and brings back all five brands.
        click(brands, R.id.cancel_text);
        assertEquals(5, rv.getAdapter().getItemCount());
    }

    @Test
    public void anIdentityTheServerRefusesKeepsTheFormOpen() throws Exception {
        synchronized (server) { worker("13800000001").addProperty("Certification", 0); }
        kv().encode("token", server.tokenFor("13800000001"));
        // The form is opened directly with the token of a worker whose Certification is 0.
        Activity form = launch(certificationIfnoActivity.class);
        ((EditText) view(form, R.id.nameEdit)).setText("李四");
        ((EditText) view(form, R.id.IDcardEdit)).setText("51010519881102123Y");
        ((EditText) view(form, R.id.AddressEdit)).setText("成都市武侯区");
        pick(form, R.id.id_image_zm, picture("id_front", 0x204060));
        pick(form, R.id.id_image_fm, picture("id_back", 0x604020));
        pick(form, R.id.face_image_z, picture("face", 0x406020));
        click(form, R.id.select_image);
        // This ID number passes the form's own checks, so the submit reaches the server, which
        // refuses it with the toast awaited below.
        click(form, R.id.tijiao_btn);
        waitForToast("身份证号格式错误");
        // The form stays open after a refusal.
        assertTrue(!form.isFinishing());
        // And the server keeps the worker uncertified.
        assertEquals(0, worker("13800000001").get("Certification").getAsInt());
    }
}
