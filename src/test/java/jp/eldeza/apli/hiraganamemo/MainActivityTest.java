/*
 * Drives MainActivity under Robolectric by clicking its keys, which are found by their visible
 * text, and then reads results back from the view tree, toasts, dialogs and the memo file. Every
 * test calls launch() first, and all helpers read the controller and activity fields it sets. A
 * second launch() replaces both fields, while the file on disk stays for the rest of that test.
 * Helpers reach views by fixed positions: on the input screen the content root's first child is
 * the key TableLayout, and on the list screen it is a ListView whose child 0 is a header. Each
 * click is followed by idling the main looper so that toasts, dialogs and rebuilt views exist
 * before the asserts run.
 */
package jp.eldeza.apli.hiraganamemo;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** One test a job of the app, then the rules the jobs rest on, all through MainActivity as launched. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept beside activity so tests can drive the lifecycle further, as
     * theScreenStaysOnOnlyWhileResumed does with pause().
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void launch() {
        // setup() takes a new activity through create, start and resume, so the permission request
        // and window flags are already in place when a test looks at them.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private View content() {
        // Screens replace the view under android.R.id.content, so the helpers call this each time
        // instead of holding on to an old root.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The first visible key or button under root whose text is text. */
    private static Button find(View root, String text) {
        // The match is on exact text, newlines included, and invisible buttons are skipped.
        // RadioButton is a Button, so key-set switches are found the same way as keys.
        if (root instanceof Button && text.equals(((Button) root).getText().toString())
                && root.getVisibility() == View.VISIBLE) {
            return (Button) root;
        }
        // The search is depth-first in child order, so the first match in layout order wins.
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                Button found = find(((ViewGroup) root).getChildAt(k), text);
                if (found != null) return found;
            }
        }
        // If no label matches, press() then fails with a NullPointerException on the click.
        return null;
    }

    private void press(String... labels) {
        for (String label : labels) {
            find(content(), label).performClick();
            // Idling after every label lets a click that rebuilds the keys, such as a key-set
            // switch, finish before the next label is looked up.
            ShadowLooper.idleMainLooper();
        }
    }

    private TableLayout keys() {
        // This only works while the input screen is showing; on the list screen the cast fails.
        return (TableLayout) ((ViewGroup) content()).getChildAt(0);
    }

    private String display() {
        return ((TextView) ((TableRow) keys().getChildAt(0)).getChildAt(0)).getText().toString();
    }

    /**
     * Each memo must be a single key label, because it is pressed as one key just before the save
     * key.
     */
    private void save(String... memos) {
        for (String memo : memos) {
            press(memo, "登録");
        }
    }

    private void listSaved(String... memos) {
        launch();
        save(memos);
        press("表示");
    }

    private ListView list() {
        // The looper is idled first so the ListView has laid out its children for the current
        // data.
        ShadowLooper.idleMainLooper();
        return (ListView) ((ViewGroup) content()).getChildAt(0);
    }

    /** The texts of the list's entry rows, below the header row. */
    private List<String> rows() {
        ListView list = list();
        List<String> texts = new ArrayList<>();
        // The loop starts at 1 to skip the header. It reads only the rows the ListView has laid
        // out as children.
        for (int k = 1; k < list.getChildCount(); k++) {
            texts.add(((TextView) list.getChildAt(k).findViewById(R.id.tvKoumoku)).getText().toString());
        }
        return texts;
    }

    private void pressInRow(int row, int id) {
        // The row index counts the header as 0, so row 1 is the first entry.
        list().getChildAt(row).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void answer(int button) {
        // Clicks the given button constant on the most recently shown dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private File memoFile() {
        return new File(activity.getExternalFilesDir(null), "HiraganaMemo/ひらがなメモ.txt");
    }

    private String fileText() throws Exception {
        return new String(Files.readAllBytes(memoFile().toPath()), UTF_8);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast().toString();
    }

    @Test
    public void startShowsTheInputScreenFullScreenInHiragana() {
        launch();
        // A nonzero mask result means the window was given FLAG_FULLSCREEN.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals("《内容を入力してください》", display());
        assertEquals(12, keys().getChildCount());
        assertTrue(((RadioButton) find(content(), "ひら\nがな")).isChecked());
    }

    @Test
    public void keysAppendTheirCharactersToTheDisplay() {
        launch();
        press("１", "か", "゛", "ー", "、", "。", "　");
        assertEquals("１か゛ー、。　", display());
    }

    @Test
    public void theFifteenthCharacterIsRefused() {
        launch();
        // Fourteen presses fill the display to its limit, so the next key is refused, a toast is
        // shown and the text stays unchanged.
        for (int k = 0; k < 14; k++) press("あ");
        press("い");
        assertEquals("あ".repeat(14), display());
        assertEquals("文字数オーバーです", toast());
    }

    @Test
    public void switchingKeySetsRebuildsTheKeysAndKeepsTheText() {
        launch();
        press("あ", "カタ\nカナ", "ア", "英字\n", "Ａ");
        assertEquals("あアＡ", display());
        // On the letter key set, position 1 of row 10 is hidden and disabled instead of removed.
        View wa = ((TableRow) keys().getChildAt(10)).getChildAt(1);
        assertEquals(View.INVISIBLE, wa.getVisibility());
        assertFalse(wa.isEnabled());
        assertTrue(((RadioButton) find(content(), "英字\n")).isChecked());
    }

    @Test
    public void clearAndBackspaceEditTheText() {
        launch();
        press("あ", "い", "←");
        assertEquals("あ", display());
        press("Ｃ");
        assertEquals("", display());
        // Backspace on empty text leaves it empty without error.
        press("←");
        assertEquals("", display());
    }

    @Test
    public void saveAddsAnEntryToTheFileAndClearsTheText() throws Exception {
        launch();
        save("あ", "い");
        // Every entry is written followed by a newline, so two saves give two lines.
        assertEquals("あ\nい\n", fileText());
        assertEquals("", display());
        assertEquals("登録しました", toast());
    }

    @Test
    public void aFailedSaveShowsTheStorageToastAndKeepsTheText() {
        launch();
        // A directory placed at the file's path makes the write fail. The typed text must then
        // stay so it can be saved again.
        memoFile().mkdirs();
        press("あ", "登録");
        assertEquals("あ", display());
        assertTrue(toast().startsWith("ファイル書き込みに失敗しました。"));
    }

    @Test
    public void savedEntriesAreReadBackOnTheNextStart() throws Exception {
        launch();
        save("あ");
        // Saving with an empty display stores an empty line, which comes back as an empty row.
        press("登録");
        save("か");
        assertEquals("あ\n\nか\n", fileText());
        // The relaunched activity reads its entries from the file, not from the earlier instance.
        launch();
        press("表示");
        assertEquals(List.of("あ", "", "か"), rows());
    }

    @Test
    public void theListShowsItsHeaderAndOneRowPerEntry() {
        launch();
        press("表示");
        // This runs before anything is saved, so the list is refused with a toast.
        assertEquals("表示できる内容がありません", toast());
        save("あ", "い");
        press("表示");
        View header = list().getChildAt(0);
        assertEquals("登録内容\n一覧", ((TextView) header.findViewById(R.id.tvKoumoku)).getText().toString());
        assertEquals(View.VISIBLE, header.findViewById(R.id.btnDel).getVisibility());
        assertEquals(View.INVISIBLE, header.findViewById(R.id.checkbox).getVisibility());
        assertEquals(List.of("あ", "い"), rows());
        View row = list().getChildAt(1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.checkbox).getVisibility());
        assertEquals("↑", ((TextView) row.findViewById(R.id.btnUp)).getText().toString());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.btnRet).getVisibility());
    }

    @Test
    public void upAndDownMoveAnEntryAndRewriteTheFile() throws Exception {
        listSaved("あ", "い", "う");
        // Row 3 holds "う"; moving it up swaps it with "い", giving あ, う, い. Moving row 1 ("あ") down
        // then gives う, あ, い.
        pressInRow(3, R.id.btnUp);
        assertEquals(List.of("あ", "う", "い"), rows());
        pressInRow(1, R.id.btnDwn);
        assertEquals(List.of("う", "あ", "い"), rows());
        assertEquals("う\nあ\nい\n", fileText());
    }

    @Test
    public void upOnTheFirstAndDownOnTheLastDoNothing() throws Exception {
        listSaved("あ", "い");
        // Up on the first entry and down on the last change neither the list nor the file.
        pressInRow(1, R.id.btnUp);
        pressInRow(2, R.id.btnDwn);
        assertEquals(List.of("あ", "い"), rows());
        assertEquals("あ\nい\n", fileText());
    }

    @Test
    public void confirmedDeleteRemovesEveryCheckedEntry() throws Exception {
        listSaved("あ", "い", "う");
        pressInRow(1, R.id.checkbox);
        pressInRow(2, R.id.checkbox);
        // Rows scrolled out of sight come back bound to another position, or to the header.
        ListView list = list();
        // Position 3 is unchecked, so a checked view bound to it must come back cleared. This
        // shows the check state is kept per position, not per view.
        View row = list.getAdapter().getView(3, list.getChildAt(1), list);
        assertFalse(((CheckBox) row.findViewById(R.id.checkbox)).isChecked());
        // The reverse case: the unchecked view of position 3, bound to position 1, must come back
        // checked.
        row = list.getAdapter().getView(1, list.getChildAt(3), list);
        assertTrue(((CheckBox) row.findViewById(R.id.checkbox)).isChecked());
        View header = list.getAdapter().getView(0, list.getChildAt(2), list);
        assertFalse(header.findViewById(R.id.tvKoumoku).hasOnClickListeners());
        press("削除");
        // Confirming the dialog removes both checked entries, あ and い, from the list and from the
        // file.
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("う"), rows());
        assertEquals("う\n", fileText());
    }

    @Test
    public void deleteWithoutCheckCancelOrEntriesDeletesNothing() throws Exception {
        listSaved("あ");
        press("削除");
        assertEquals("削除内容にチェックがありません", toast());
        pressInRow(1, R.id.checkbox);
        press("削除");
        // The negative button closes the dialog and keeps the checked entry.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of("あ"), rows());
        press("削除");
        answer(AlertDialog.BUTTON_POSITIVE);
        // Deleting the only entry leaves the file existing but empty, so the next delete is
        // refused for having no entries.
        assertEquals("", fileText());
        press("削除");
        assertEquals("削除できる内容がありません", toast());
    }

    @Test
    public void tappingAnEntryShowsItWholeInAToast() {
        listSaved("あ");
        pressInRow(1, R.id.tvKoumoku);
        assertEquals("あ", toast());
    }

    @Test
    public void backReturnsToTheInputScreen() {
        listSaved("あ");
        press("戻る");
        assertEquals("《内容を入力してください》", display());
    }

    @Test
    public void menuItemsLoadTheirPagesInTheWebView() {
        launch();
        // Menu items are picked by id. Item 1 loads its page with JavaScript off and item 2 with
        // JavaScript on, and the WebView is looked up again after each click.
        shadowOf(activity).clickMenuItem(1);
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("https://apps.example/android_appli/ex/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());
        assertFalse(webView.getSettings().getJavaScriptEnabled());
        shadowOf(activity).clickMenuItem(2);
        webView = activity.findViewById(R.id.webview);
        assertEquals("https://apps.example/home/", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void storagePermissionIsRequestedAndOnlyAGrantKeepsTheActivity() {
        launch();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The launch itself asks for storage write access, with request code 1000.
        assertEquals(1000, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // A grant leaves the activity running, and a denial then sets it finishing.
        activity.onRequestPermissionsResult(1000, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertFalse(activity.isFinishing());
        activity.onRequestPermissionsResult(1000, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
        // A request cut short, as when the activity is recreated while asking, brings empty results.
        activity.onRequestPermissionsResult(1000, new String[0], new int[0]);
    }

    @Test
    public void theScreenStaysOnOnlyWhileResumed() {
        launch();
        int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        assertTrue((activity.getWindow().getAttributes().flags & keepOn) != 0);
        controller.pause();
        // Pausing clears FLAG_KEEP_SCREEN_ON, which was set while the activity was resumed.
        assertEquals(0, activity.getWindow().getAttributes().flags & keepOn);
    }
}
