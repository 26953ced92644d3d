/*
 * Runs a full-screen memo pad: on-screen keys build a short string of kana, full-width Latin
 * letters or full-width digits, which can be saved as one line of a UTF-8 text file and later
 * listed, reordered, checked and deleted. onStart loads the file into datas, whose index 0 is a
 * null placeholder so that list positions match entry indices, and then builds the key screen with
 * dspScrnSet. Keys append to data through the checkInput limit and echo it in tvTop, and
 * registering appends data to datas and rewrites the whole file. The list screen marks rows in
 * delFlgs, and each reorder or delete rewrites the file and rebuilds the list.
 */
package jp.eldeza.apli.hiraganamemo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * Holds all state in instance fields shared by the two screens. The input screen and the list
 * screen each replace the whole content view, so switching screens rebuilds views from data,
 * datas, delFlgs and kanaflg instead of keeping old views alive. The methods run from lifecycle
 * callbacks, click listeners or the Handler, and Android delivers all of these on the main thread.
 */
public class MainActivity extends Activity
{
    /**
     * Shorthand for the sizes passed to TableRow.LayoutParams. FILL_PARENT is the older name of
     * MATCH_PARENT and has the same value.
     */
    private static final int FP = ViewGroup.LayoutParams.FILL_PARENT;
    private static final int WC = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * The three values of kanaflg. Every mode-dependent key switches on them to pick both its
     * label and the character it appends, so a new mode needs a case in each of those switches.
     */
    private static final int HIRAGANA = 0;
    private static final int KATAKANA = 1;
    private static final int EIJI     = 2;
    /**
     * Upper bound for data.length(), checked by checkInput before each append. Each key appends at
     * most one char, so the input never exceeds 14 chars, and a voicing mark counts as a char of
     * its own.
     */
    private        int MAX  = 14;//最大文字数

    /**
     * Screen metrics filled in onCreate and read by dspScrnSet when it sizes the keys. They are
     * static, so all instances share them and each onCreate overwrites them.
     */
    private        static int SCREEN_WIDTH;
    private        static int SCREEN_HEIGHT;
    private        static int CENTER_X;
    private        static int CENTER_Y;
    /**
     * Width and height of one key cell, applied to every key through rowlp1, rowlp9 and rowlp13.
     */
    private        static int BTNS_W;
    private        static int BTNS_H;
    /**
     * Text size used for every key, derived from BTNS_H in onCreate.
     */
    private        static int TXT_SZ;

    //ｸﾗｽ変数
    private         LinearLayout layout_2       = null;
    /**
     * Text being composed. Key handlers append to it and show it in tvTop, and onStart, the clear
     * key and a successful registration reset it to an empty string. It is kept across screen
     * rebuilds, so a mode change or a trip to the list keeps the typed text.
     */
    private         String        data          = null;
    /**
     * Display of data on the current input screen. dspScrnSet creates a new one on each call, and
     * the handlers read this field when clicked, so they always update the view that is on screen.
     */
    private         TextView      tvTop         = null;
    /**
     * Registered entries in file order, with a null at index 0 that is never written. Adapter
     * positions equal indices here, so position 0 is the list header and size() == 1 means nothing
     * is registered.
     */
    private         ArrayList<String> datas = null;
    /**
     * The activity itself, used as the Context for Toasts raised inside anonymous listeners, where
     * this would name the listener.
     */
    private         Activity      acty          = this;
    /**
     * Delete marks parallel to datas: delFlgs[k] == 1 means the row for datas.get(k) is checked.
     * Its length must match datas.size(), so it is reallocated, all zero, whenever the list is
     * rebuilt or entries are deleted.
     */
    private         int[]         delFlgs       = null;
    /**
     * Set in onResume and read in onPause. Android always calls onResume before onPause, so the
     * field is set by the time onPause uses it.
     */
    private         Window        window        = null;
    //出力ファイル類
    private         FileOutputStream fos           = null;
    private         OutputStreamWriter osw         = null;
    private         PrintWriter   pw         = null;
    //入力ファイル類
    private         FileInputStream fis           = null;
    private         InputStreamReader isr         = null;
    private         BufferedReader br             = null;
    /**
     * Mode selector, created anew together with its three buttons on each dspScrnSet call.
     */
    private         RadioGroup radioGroup=null;
    private         RadioButton rb1,rb2,rb3;

    /**
     * Current keyboard mode. It starts as HIRAGANA and survives rebuilds and onStart, so the input
     * screen comes back in the last chosen mode.
     */
    private         int           kanaflg       = HIRAGANA;

    /**
     * rescrn rebuilds the input screen. The radio buttons post it through handler so that the
     * rebuild runs in a later pass of the main message loop, after the click callback has
     * returned.
     */
    private        Handler    handler  = null;
    private        Runnable   rescrn   = null;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a grant for request code 1000 keeps the activity open. A denial, a cancelled
        // request (empty results), or any other request code reaching this method, calls finish().
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // TODO 権限を取得できた場合の処理を行う
        } else {
            // TODO 権限を取得できなかった場合の処理を行う
            finish();
        }
    }

    /**
     * Prepares the window and the key sizes but sets no content view. onStart, which follows,
     * loads the data and builds the first screen. It also asks for the storage permission when it
     * is not yet granted.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Drops any forced non-fullscreen flag before requesting fullscreen, so the status bar is
        // hidden while the keys fill the display.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        //全画面表示
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Applies the Holo theme to this context before any view is created, so the buttons and
        // list rows built later take their look from it.
        setTheme(android.R.style.Theme_Holo);
        //動作デバイスのスクリーンサイズを取得
        final Display disp = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        // Display size in pixels. Every key size computed below derives from these two values.
        SCREEN_WIDTH  = disp.getWidth();
        SCREEN_HEIGHT = disp.getHeight();

        CENTER_X      = SCREEN_WIDTH/2;
        CENTER_Y      = SCREEN_HEIGHT/2;
        // Nine key widths fit the screen width while each key row holds eight cells, leaving one
        // width of slack. For a 1080-pixel width each key is 1080/9 = 120 pixels wide.
        BTNS_W        = SCREEN_WIDTH/9;
        // Ten key rows share the height left after subtracting 220 pixels. For a height of 1920,
        // (1920-220)/10 = 170 pixels per key.
        BTNS_H        = (SCREEN_HEIGHT-220)/10;
        // Text size comes from the key height by integer division. A 170-pixel key gives 170/4 - 8
        // = 42 - 8 = 34.
        TXT_SZ        = (BTNS_H)/4-8;
        // Created on the main thread, so rescrn posted to it also runs on the main thread, where
        // views may be changed.
        handler=new Handler();
        rescrn=new Runnable(){
            public void run(){
                dspScrnSet();
            }
        };
        // The answer arrives in onRequestPermissionsResult with request code 1000.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
        }
    }

    /**
     * Reloads datas from the file on every start, replacing the in-memory list, and rebuilds the
     * input screen with an empty input. Text typed before the activity was stopped is dropped.
     */
    @Override
    protected void onStart()
    {
        super.onStart();
        //データ読み込み
        readDataFile(true);
        //画面設定
        data = "";
        // Uses the key sizes from onCreate, which always runs before the first onStart.
        dspScrnSet();
    }
    /**
     * Lets the screen turn off again while the activity is not in the foreground. onResume sets
     * the flag back.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        //画面ｽﾘｰﾌﾟ有効化
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }
    /**
     * Keeps the screen on while the activity is in the foreground, and stores the window for
     * onPause.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        //画面ｽﾘｰﾌﾟ無効化
        window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Returns false and shows a toast once data already holds MAX chars. For example, with 14
     * chars 14 >= 14 blocks the append, while with 13 chars one more gets through. Key handlers
     * call it before appending; the clear, backspace and register keys do not.
     */
    public boolean checkInput()
    {
        if(data.length() >= MAX )
        {
            //既に最大文字数に達しているので処理中断させる
            Toast.makeText(acty, "文字数オーバーです", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
    //登録データリストダイアログ関連
    private void dspDialogDelData()
    {
        // Asks for confirmation before removing every checked entry. On OK it deletes from datas,
        // resets delFlgs, saves and rebuilds the list. On cancel nothing changes, so the same rows
        // stay checked.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle("削除確認");
        alert.setMessage("選択された内容を削除します。\n"
                        +"よろしいですか？");

        // Removal runs from the highest index down, so earlier removals never shift entries not
        // yet visited, and index 0 is left out, which keeps the placeholder. Example: datas [null,
        // A, B, C] with flags [0,1,0,1] removes C at 3 and then A at 1, leaving [null, B].
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                //チェックされた内容を削除
                for (int k=delFlgs.length-1;k>=1;k--)
                {
                    // The flags were taken before any removal. Because the loop goes downward,
                    // index k still names the same entry that was checked.
                    if (delFlgs[k] == 1)
                    {
                        datas.remove(k);
                    }
                }
                // The list has shrunk, so the flags are reallocated to the new size with every row
                // unchecked.
                delFlgs = new int[datas.size()];
                //登録データリスト書き込み
                writeDataFile();
                // Redraws the list from datas as it stands after the deletions. dspScrnList also
                // sizes delFlgs again.
                dspScrnList();

            }
        });

        // Cancel only closes the dialog. datas and delFlgs keep their state, so the checked rows
        // stay checked.
        alert.setNegativeButton("キャンセル", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                //削除処理をキャンセルするなら空でOK。
            }
        });

        alert.show();

        return ;
    }

    /**
     * Returns the memo file inside a HiraganaMemo folder of the app-specific external files
     * directory, and creates that folder first when it is missing. Only the folder is created
     * here; the file itself appears on the first successful write.
     */
    private File getPath()
    {
        File bpath;
        bpath = new File(getExternalFilesDir(null).getPath() + "/HiraganaMemo");
        // getExternalFilesDir(null) creates its own directory when needed, so one mkdir level is
        // enough for the folder.
        if (!bpath.exists()) {
            bpath.mkdir();
        }

        // The file name is fixed, so every entry shares this one file. writeDataFile opens the
        // File directly, while readDataFile opens it through its path string.
        bpath = new File (getExternalFilesDir(null).getPath() + "/HiraganaMemo/ひらがなメモ.txt");
        return bpath;
    }
   //ファイル書き込み
    private boolean writeDataFile()
    {
        // Rewrites the whole file from datas and returns true only when opening, writing and
        // closing finish without an exception. On failure it closes what was opened and shows a
        // toast asking for the storage permission. The register key uses the result to undo its
        // own add.
        boolean written = false;

        try
        {
            // Append flag false truncates the file, so after each write the file mirrors datas
            // from index 1 on, and deletions and reorders need nothing else to persist.
            fos  = new FileOutputStream(getPath(),false);
            // UTF-8 matches readDataFile, so kana and full-width characters round-trip unchanged.
            osw  = new OutputStreamWriter(fos, "UTF-8");
            // The PrintWriter has no autoflush, so appended lines stay buffered until pw.close()
            // flushes them.
            pw   = new PrintWriter(osw);

            //先頭はnullなので1フレーム目から書込
            for(int k = 1; k < datas.size(); k ++)
            {
                // Each entry becomes one line ending in a newline. datas [null, "か", ""] writes
                // two lines, the second of them empty, and reads back into the same list.
                String line = datas.get(k);
                pw.append(line + "\n");
            }

            //終了処理
            pw.close();
            osw.close();
            fos.close();

            // Reached only when no exception was thrown above.
            written = true;
        }
        catch(Exception e)
        {
            // Any exception lands here, including one from getPath or from the writer setup, and
            // written stays false.
            e.printStackTrace();

            // The streams are closed from the outermost inward. Close failures are only logged, so
            // the toast below still shows.
            if(pw != null)   pw.close();
            if(osw != null)
            {
                try {osw.close();} catch (IOException e1) {e1.printStackTrace();}
            }
            if(fos != null)
            {
                try {fos.close();} catch (IOException e1) {e1.printStackTrace();}
            }

            // Shown on every failure, whatever its cause.
            Toast.makeText(acty, "ファイル書き込みに失敗しました。\nスマホの「設定」から「アプリの権限」を選択し、当アプリの「ストレージ」をＯＮにしてください。",Toast.LENGTH_LONG).show();
        }

        return written;
    }

    //ファイルh読み込み
    private void readDataFile(boolean kbn)
    {
        // Replaces datas with a fresh list that holds only the null placeholder and then appends
        // each line of the file. Any failure, including a missing file before anything was saved,
        // leaves the placeholder plus the lines read so far. A kbn value of true, which onStart
        // passes, suppresses the toast.
        datas = new ArrayList<String>();
        //最初を予備にする
        datas.add(null);

        try
        {
            // getPath also creates the folder, so after this call the folder exists even when the
            // file does not.
            fis = new FileInputStream(getPath().getPath());

            isr = new InputStreamReader(fis, "UTF-8");

            br  = new BufferedReader(isr);

            //1行ずつバッファから文字列を読み込む
            String strLine;
            // readLine strips the line terminator and returns null at end of file, so a file
            // holding "A\nB\n" gives datas [null, "A", "B"] with no empty trailing entry.
            while ((strLine = br.readLine()) != null)
            {
                datas.add(strLine);
            }

            //ファイルを閉じる
            br.close();
            isr.close();
            fis.close();
        }
        catch(Exception e)
        {
            // With kbn true nothing is shown, so starting before any entry has been saved raises
            // no message.
            if(!kbn)
            {
                Toast.makeText(acty, "ファイル読み込みに失敗しました。\nスマホの「設定」から「アプリの権限」を選択し、当アプリの「ストレージ」をＯＮにしてください。",Toast.LENGTH_LONG).show();
            }

            e.printStackTrace();

            if(br != null)
            {
                try {br.close();} catch (Exception e1) {e1.printStackTrace();}
            }
            if(isr != null)
            {
                try {isr.close();} catch (Exception e1) {e1.printStackTrace();}
            }
            if(fis != null)
            {
                try {fis.close();} catch (Exception e1) {e1.printStackTrace();}
            }
        }
    }
    //登録内容一覧画面表示
    public void dspScrnList()
    {
        // Replaces the content view with a list of datas. Each call builds a new adapter and
        // clears every delete check, so after a reorder or deletion all rows come back unchecked.
        layout_2 = new LinearLayout(this);
        layout_2.setOrientation(LinearLayout.VERTICAL);
        layout_2.setGravity(Gravity.TOP);

        // The row layout supplies the checkbox, arrow buttons, text and header buttons that
        // getView fills in.
        NaiyouArrayAdapter adapter = new NaiyouArrayAdapter(MainActivity.this, R.layout.listview);
        // Sized before any row is bound, because getView reads delFlgs at the row's position for
        // every data row.
        delFlgs = new int[datas.size()];
        for(int k=0; k < datas.size(); k ++)
        {
            // The null at index 0 is added too, so adapter position k shows datas.get(k) and
            // position 0 becomes the header row with the delete and back buttons.
            adapter.add(datas.get(k));
        }

        ListView listView = new ListView(this);
        listView.setAdapter(adapter);

        layout_2.addView(listView);
        // The input screen's views, including tvTop, leave the display. data is untouched, so
        // going back shows the typed text again.
        setContentView(layout_2);
    }

    /**
     * Builds the whole input screen from scratch and sets it as the content view: a display row
     * for data, ten rows of eight key cells, and a row of mode radio buttons. Labels and
     * visibility follow kanaflg at build time, so changing mode means calling it again, which the
     * radio buttons do through rescrn. In EIJI mode the first eight key rows give six letters
     * each, A to Z and then a to v, and the ninth gives w to z, covering all 52 letters; the
     * kana-only keys are hidden.
     */
    public void dspScrnSet()
    {
        // A fresh root on each call. The old view tree and its listeners are discarded when
        // setContentView at the end swaps this one in.
        layout_2 = new LinearLayout(this);
        layout_2.setBackgroundColor(Color.WHITE);
        layout_2.setGravity(Gravity.TOP);
        layout_2.setOrientation(LinearLayout.VERTICAL);

        // The TableLayout lines the key cells of all rows up in columns. The first cell of each
        // key row is a digit key.
        TableLayout layout1 = new TableLayout(this);
        layout_2.addView(layout1);

        //-------------------------
        //入力内容表示row
        TableRow row = new TableRow(this);
        row.setLayoutParams(new TableRow.LayoutParams(FP, WC));
        row.setGravity(Gravity.CENTER);

        // A new display for this screen. The field is switched here before any key listener can
        // run, so the handlers created below update this instance.
        tvTop = new TextView(this);

        // The prompt appears only when the screen is built with empty input. Clearing or deleting
        // later just shows an empty line.
        if("".equals(data))
        {
            tvTop.setText("《内容を入力してください》");  //タイトル（表示用）
        }
        else
        {
            tvTop.setText(data);
        }
        tvTop.setTextSize(18);
        tvTop.setTextColor(Color.YELLOW);
        row.setBackgroundColor(Color.BLACK);

        TableRow.LayoutParams	rowlp   = new TableRow.LayoutParams();
        // Spans all eight columns, so the display is as wide as a key row.
        rowlp.span     = 8;									                                                //セルスパンの指定
        row.addView(tvTop, rowlp);
        layout1.addView(row);
        //-------------------------
        //キーボード用1
        TableRow row2= new TableRow(this);
        // First key row: digit 1, the first kana column or A to E, a cell used only in EIJI mode,
        // and the voicing mark or an at sign.
        row2.setGravity(Gravity.CENTER);
        // Digit keys show and append the same full-width digit in every mode.
        Button btns1 = new Button(this);
        btns1.setTextSize(TXT_SZ);
        btns1.setText("１");//１
        btns1.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each key checks the limit before appending, so at 14 chars a press only shows
                // the toast and data stays unchanged.
                if(checkInput() == true)
                {
                    data+= "１";
                    tvTop.setText(data);
                }
            }});

        // One LayoutParams object is passed to every single-cell key, so every key gets the same
        // BTNS_W by BTNS_H cell.
        TableRow.LayoutParams rowlp1   = new TableRow.LayoutParams();
        rowlp1.width  = BTNS_W;
        rowlp1.height = BTNS_H;
        row2.addView(btns1, rowlp1);


        // The label is chosen here from kanaflg, and the click handler switches on kanaflg again
        // when pressed. The two agree because a mode change rebuilds the screen.
        Button btn1 = new Button(this);
        btn1.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn1.setText("あ");//あ
                break;
            case KATAKANA :
                btn1.setText("ア");//ア
                break;
            case EIJI :
                btn1.setText("Ａ");//Ａ
                break;
        }
        btn1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(checkInput() == true)
                    {

                        switch (kanaflg)
                        {
                            case HIRAGANA :
                                data += "あ";
                                break;
                            case KATAKANA :
                                data += "ア";
                                break;
                            case EIJI :
                                data += "Ａ";
                                break;
                        }
                        tvTop.setText(data);
                    }
                }});

        row2.addView(btn1, rowlp1);
        Button btn2 = new Button(this);
        btn2.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn2.setText("い");//い
                break;
            case KATAKANA :
                btn2.setText("イ");//イ
                break;
            case EIJI :
                btn2.setText("Ｂ");//Ｂ
                break;
        }

        btn2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "い";
                            break;
                        case KATAKANA :
                            data += "イ";
                            break;
                        case EIJI :
                            data += "Ｂ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row2.addView(btn2, rowlp1);
        Button btn3 = new Button(this);
        btn3.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn3.setText("う");//う
                break;
            case KATAKANA :
                btn3.setText("ウ");//ウ
                break;
            case EIJI :
                btn3.setText("Ｃ");//Ｃ
                break;
        }
        btn3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "う";
                            break;
                        case KATAKANA :
                            data += "ウ";
                            break;
                        case EIJI :
                            data += "Ｃ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row2.addView(btn3, rowlp1);
        Button btn4 = new Button(this);
        btn4.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn4.setText("え");//え
                break;
            case KATAKANA :
                btn4.setText("エ");//エ
                break;
            case EIJI :
                btn4.setText("Ｄ");//Ｄ
                break;
        }
        btn4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "え";
                            break;
                        case KATAKANA :
                            data += "エ";
                            break;
                        case EIJI :
                            data += "Ｄ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row2.addView(btn4, rowlp1);
        Button btn5 = new Button(this);
        btn5.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn5.setText("お");//お
                break;
            case KATAKANA :
                btn5.setText("オ");//オ
                break;
            case EIJI :
                btn5.setText("Ｅ");//Ｅ
                break;
        }
        btn5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "お";
                            break;
                        case KATAKANA :
                            data += "オ";
                            break;
                        case EIJI :
                            data += "Ｅ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row2.addView(btn5, rowlp1);
        // Cell for a key used only in EIJI mode. In the kana modes it is disabled and INVISIBLE,
        // which, unlike GONE, keeps its cell, so the columns after it stay aligned with the other
        // rows.
        Button btn9 = new Button(this);
        btn9.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn9.setText("");
                btn9.setEnabled(false);
                btn9.setVisibility(View.INVISIBLE);
                break;
            case KATAKANA :
                btn9.setText("");
                btn9.setEnabled(false);
                btn9.setVisibility(View.INVISIBLE);
                break;
            case EIJI :
                btn9.setText("Ｆ");//Ｆ
                btn9.setEnabled(true);
                btn9.setVisibility(View.VISIBLE);
                break;
        }

        // In the kana modes this handler appends nothing yet still checks the limit and refreshes
        // tvTop. A disabled, invisible button receives no clicks there.
        btn9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            break;
                        case KATAKANA :
                            break;
                        case EIJI :
                            data += "Ｆ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row2.addView(btn9, rowlp1);
        // In both kana modes the key shows and appends the voicing mark as a char of its own. It
        // does not merge with the kana before it, so か followed by this key counts as two chars
        // toward MAX.
        Button btn6 = new Button(this);
        btn6.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn6.setText("゛");
                break;
            case KATAKANA :
                btn6.setText("゛");
                break;
            case EIJI :
                btn6.setText("＠");//＠
                break;
        }
        btn6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "゛";
                            break;
                        case KATAKANA :
                            data += "゛";
                            break;
                        case EIJI :
                            data += "＠";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row2.addView(btn6, rowlp1);
        layout1.addView(row2);

        //-------------------------
        //キーボード2
        TableRow row3= new TableRow(this);
        // Second key row: digit 2, the second kana column or G to K, L in EIJI mode only, and the
        // semi-voiced mark or an apostrophe.
        row3.setLayoutParams(new TableRow.LayoutParams(FP, FP));
        row3.setGravity(Gravity.CENTER);

        Button btns2 = new Button(this);
        btns2.setTextSize(TXT_SZ);
        btns2.setText("２");
        btns2.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(checkInput() == true)
                {
                    data+= "２";
                    tvTop.setText(data);
                }
            }});

        row3.addView(btns2, rowlp1);

        Button btn27 = new Button(this);
        btn27.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn27.setText("か");//か
                break;
            case KATAKANA :
                btn27.setText("カ");//カ
                break;
            case EIJI :
                btn27.setText("Ｇ");//Ｇ
                break;
        }
        btn27.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "か";
                            break;
                        case KATAKANA :
                            data += "カ";
                            break;
                        case EIJI :
                            data += "Ｇ";
                            break;
                    }
                    tvTop.setText(data);
                }

            }
        });

        row3.addView(btn27, rowlp1);
        Button btn28 = new Button(this);
        btn28.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn28.setText("き");//き
                break;
            case KATAKANA :
                btn28.setText("キ");//キ
                break;
            case EIJI :
                btn28.setText("Ｈ");//Ｈ
                break;
        }
        btn28.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "き";
                            break;
                        case KATAKANA :
                            data += "キ";
                            break;
                        case EIJI :
                            data += "Ｈ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row3.addView(btn28, rowlp1);
        Button btn29 = new Button(this);
        btn29.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn29.setText("く");//く
                break;
            case KATAKANA :
                btn29.setText("ク");//ク
                break;
            case EIJI :
                btn29.setText("Ｉ");//Ｉ
                break;
        }
        btn29.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "く";
                            break;
                        case KATAKANA :
                            data += "ク";
                            break;
                        case EIJI :
                            data += "Ｉ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row3.addView(btn29, rowlp1);
        Button btn30 = new Button(this);
        btn30.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn30.setText("け");//け
                break;
            case KATAKANA :
                btn30.setText("ケ");//ケ
                break;
            case EIJI :
                btn30.setText("Ｊ");//Ｊ
                break;
        }
        btn30.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "け";
                            break;
                        case KATAKANA :
                            data += "ケ";
                            break;
                        case EIJI :
                            data += "Ｊ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row3.addView(btn30, rowlp1);
        Button btn31 = new Button(this);
        btn31.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn31.setText("こ");//こ
                break;
            case KATAKANA :
                btn31.setText("コ");//コ
                break;
            case EIJI :
                btn31.setText("Ｋ");//Ｋ
                break;
        }
        btn31.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "こ";
                            break;
                        case KATAKANA :
                            data += "コ";
                            break;
                        case EIJI :
                            data += "Ｋ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row3.addView(btn31, rowlp1);
        Button btn35 = new Button(this);
        btn35.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn35.setText("");
                btn35.setEnabled(false);
                btn35.setVisibility(View.INVISIBLE);
                break;
            case KATAKANA :
                btn35.setText("");
                btn35.setEnabled(false);
                btn35.setVisibility(View.INVISIBLE);
                break;
            case EIJI :
                btn35.setText("Ｌ");//Ｌ
                btn35.setEnabled(true);
                btn35.setVisibility(View.VISIBLE);
                break;
        }
        btn35.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            break;
                        case KATAKANA :
                            break;
                        case EIJI :
                            data += "Ｌ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        // Same EIJI-only cell as in the first key row; in EIJI mode it gives L, the sixth letter
        // of the row.
        row3.addView(btn35, rowlp1);
        // The semi-voiced mark in the kana modes and a full-width apostrophe in EIJI mode, one
        // char either way.
        Button btn32 = new Button(this);
        btn32.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn32.setText("゜");
                break;
            case KATAKANA :
                btn32.setText("゜");
                break;
            case EIJI :
                btn32.setText("’");
                break;
        }
        btn32.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "゜";
                            break;
                        case KATAKANA :
                            data += "゜";
                            break;
                        case EIJI :
                            data += "’";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row3.addView(btn32, rowlp1);
        layout1.addView(row3);

        //-------------------------
        //キーボード３
        TableRow row4= new TableRow(this);
        // Third key row: digit 3, the third kana column or M to Q, R in EIJI mode only, and the
        // long vowel mark or a dash.
        row4.setLayoutParams(new TableRow.LayoutParams(FP, FP));
        row4.setGravity(Gravity.CENTER);

        Button btns3 = new Button(this);
        btns3.setTextSize(TXT_SZ);
        btns3.setText("３");
        btns3.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(checkInput() == true)
                {
                    data+= "３";
                    tvTop.setText(data);
                }
            }});
        row4.addView(btns3, rowlp1);

        Button btn33 = new Button(this);
        btn33.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn33.setText("さ");//さ
                break;
            case KATAKANA :
                btn33.setText("サ");//サ
                break;
            case EIJI :
                btn33.setText("Ｍ");//Ｍ
                break;
        }
        btn33.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "さ";
                            break;
                        case KATAKANA :
                            data += "サ";
                            break;
                        case EIJI :
                            data += "Ｍ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row4.addView(btn33, rowlp1);
        Button btn34 = new Button(this);
        btn34.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn34.setText("し");//し
                break;
            case KATAKANA :
                btn34.setText("シ");//シ
                break;
            case EIJI :
                btn34.setText("Ｎ");//Ｎ
                break;
        }
        btn34.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "し";
                            break;
                        case KATAKANA :
                            data += "シ";
                            break;
                        case EIJI :
                            data += "Ｎ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row4.addView(btn34, rowlp1);
        Button btn36 = new Button(this);
        btn36.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn36.setText("す");//す
                break;
            case KATAKANA :
                btn36.setText("ス");//ス
                break;
            case EIJI :
                btn36.setText("Ｏ");//Ｏ
                break;
        }
        btn36.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "す";
                            break;
                        case KATAKANA :
                            data += "ス";
                            break;
                        case EIJI :
                            data += "Ｏ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row4.addView(btn36, rowlp1);
        Button btn37 = new Button(this);
        btn37.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn37.setText("せ");//せ
                break;
            case KATAKANA :
                btn37.setText("セ");//セ
                break;
            case EIJI :
                btn37.setText("Ｐ");//Ｐ
                break;
        }
        btn37.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "せ";
                            break;
                        case KATAKANA :
                            data += "セ";
                            break;
                        case EIJI :
                            data += "Ｐ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row4.addView(btn37, rowlp1);
        Button btn38 = new Button(this);
        btn38.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn38.setText("そ");//そ
                break;
            case KATAKANA :
                btn38.setText("ソ");//ソ
                break;
            case EIJI :
                btn38.setText("Ｑ");//Ｑ
                break;
        }
        btn38.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "そ";
                            break;
                        case KATAKANA :
                            data += "ソ";
                            break;
                        case EIJI :
                            data += "Ｑ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row4.addView(btn38, rowlp1);
        Button btn39 = new Button(this);
        btn39.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn39.setText("");
                btn39.setEnabled(false);
                btn39.setVisibility(View.INVISIBLE);
                break;
            case KATAKANA :
                btn39.setText("");
                btn39.setEnabled(false);
                btn39.setVisibility(View.INVISIBLE);
                break;
            case EIJI :
                btn39.setText("Ｒ");//Ｒ
                btn39.setEnabled(true);
                btn39.setVisibility(View.VISIBLE);
                break;
        }
        btn39.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            break;
                        case KATAKANA :
                            break;
                        case EIJI :
                            data += "Ｒ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row4.addView(btn39, rowlp1);
        // Both kana modes show the long vowel mark, while EIJI mode shows a different dash
        // character.
        Button btn40 = new Button(this);
        btn40.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn40.setText("ー");
                break;
            case KATAKANA :
                btn40.setText("ー");
                break;
            case EIJI :
                btn40.setText("－");
                break;
        }
        btn40.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        // HIRAGANA falls through to KATAKANA, so both kana modes append the same
                        // mark.
                        case HIRAGANA :
                        case KATAKANA :
                            data += "ー";
                            break;
                        case EIJI :
                            data += "－";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row4.addView(btn40, rowlp1);
        layout1.addView(row4);

        //-------------------------
        //キーボード４
        TableRow row5= new TableRow(this);
        // Fourth key row: digit 4, the fourth kana column or S to W, X in EIJI mode only, and a
        // comma.
        row5.setLayoutParams(new TableRow.LayoutParams(FP, FP));
        row5.setGravity(Gravity.CENTER);

        Button btns4 = new Button(this);
        btns4.setTextSize(TXT_SZ);
        btns4.setText("４");
        btns4.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(checkInput() == true)
                {
                    data+= "４";
                    tvTop.setText(data);
                }
            }});
        row5.addView(btns4, rowlp1);
        Button btn41 = new Button(this);
        btn41.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn41.setText("た");//た
                break;
            case KATAKANA :
                btn41.setText("タ");//タ
                break;
            case EIJI :
                btn41.setText("Ｓ");//Ｓ
                break;
        }
        btn41.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "た";
                            break;
                        case KATAKANA :
                            data += "タ";
                            break;
                        case EIJI :
                            data += "Ｓ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row5.addView(btn41, rowlp1);
        Button btn42 = new Button(this);
        btn42.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn42.setText("ち");//ち
                break;
            case KATAKANA :
                btn42.setText("チ");//チ
                break;
            case EIJI :
                btn42.setText("Ｔ");//Ｔ
                break;
        }
        btn42.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "ち";
                            break;
                        case KATAKANA :
                            data += "チ";
                            break;
                        case EIJI :
                            data += "Ｔ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row5.addView(btn42, rowlp1);
        Button btn43 = new Button(this);
        btn43.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn43.setText("つ");//つ
                break;
            case KATAKANA :
                btn43.setText("ツ");//ツ
                break;
            case EIJI :
                btn43.setText("Ｕ");//Ｕ
                break;
        }
        btn43.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "つ";
                            break;
                        case KATAKANA :
                            data += "ツ";
                            break;
                        case EIJI :
                            data += "Ｕ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row5.addView(btn43, rowlp1);
        Button btn44 = new Button(this);
        btn44.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn44.setText("て");//て
                break;
            case KATAKANA :
                btn44.setText("テ");//テ
                break;
            case EIJI :
                btn44.setText("Ｖ");//Ｖ
                break;
        }
        btn44.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput())
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "て";
                            break;
                        case KATAKANA :
                            data += "テ";
                            break;
                        case EIJI :
                            data += "Ｖ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row5.addView(btn44, rowlp1);
        Button btn45 = new Button(this);
        btn45.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn45.setText("と");//と
                break;
            case KATAKANA :
                btn45.setText("ト");//ト
                break;
            case EIJI :
                btn45.setText("Ｗ");//Ｗ
                break;
        }
        btn45.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "と";
                            break;
                        case KATAKANA :
                            data += "ト";
                            break;
                        case EIJI :
                            data += "Ｗ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row5.addView(btn45, rowlp1);
        Button btn46 = new Button(this);
        btn46.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn46.setText("");
                btn46.setEnabled(false);
                btn46.setVisibility(View.INVISIBLE);
                break;
            case KATAKANA :
                btn46.setText("");
                btn46.setEnabled(false);
                btn46.setVisibility(View.INVISIBLE);
                break;
            case EIJI :
                btn46.setText("Ｘ");//Ｘ
                btn46.setEnabled(true);
                btn46.setVisibility(View.VISIBLE);
                break;
        }
        btn46.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            break;
                        case KATAKANA :
                            break;
                        case EIJI :
                            data += "Ｘ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row5.addView(btn46, rowlp1);
        // The Japanese comma in the kana modes and a full-width comma in EIJI mode.
        Button btn47 = new Button(this);
        btn47.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn47.setText("、");
                break;
            case KATAKANA :
                btn47.setText("、");
                break;
            case EIJI :
                btn47.setText("，");
                break;
        }
        btn47.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                        case KATAKANA :
                            data += "、";
                            break;
                        case EIJI :
                            data += "，";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row5.addView(btn47, rowlp1);
        layout1.addView(row5);

        //-------------------------
        //キーボード5
        TableRow row6= new TableRow(this);
        // Fifth key row: digit 5, the fifth kana column or Y, Z and a to c, d in EIJI mode only,
        // and a period.
        row6.setLayoutParams(new TableRow.LayoutParams(FP, FP));
        row6.setGravity(Gravity.CENTER);

        Button btns5 = new Button(this);
        btns5.setTextSize(TXT_SZ);
        btns5.setText("５");
        btns5.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(checkInput() == true)
                {
                    data+= "５";
                    tvTop.setText(data);
                }
            }});
        row6.addView(btns5, rowlp1);
        Button btn48 = new Button(this);
        btn48.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn48.setText("な");//な
                break;
            case KATAKANA :
                btn48.setText("ナ");//ナ
                break;
            case EIJI :
                btn48.setText("Ｙ");//Ｙ
                break;
        }

        btn48.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "な";
                            break;
                        case KATAKANA :
                            data += "ナ";
                            break;
                        case EIJI :
                            data += "Ｙ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row6.addView(btn48, rowlp1);
        Button btn49 = new Button(this);
        btn49.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn49.setText("に");//に
                break;
            case KATAKANA :
                btn49.setText("ニ");//ニ
                break;
            case EIJI :
                btn49.setText("Ｚ");//Ｚ
                break;
        }
        btn49.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "に";
                            break;
                        case KATAKANA :
                            data += "ニ";
                            break;
                        case EIJI :
                            data += "Ｚ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row6.addView(btn49, rowlp1);
        Button btn50 = new Button(this);
        btn50.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn50.setText("ぬ");//ぬ
                break;
            case KATAKANA :
                btn50.setText("ヌ");//ヌ
                break;
            case EIJI :
                // In EIJI mode lowercase letters begin here, right after Z on the key before.
                btn50.setText("ａ");//ａ
                break;
        }
        btn50.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "ぬ";
                            break;
                        case KATAKANA :
                            data += "ヌ";
                            break;
                        case EIJI :
                            data += "ａ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row6.addView(btn50, rowlp1);
        Button btn51 = new Button(this);
        btn51.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn51.setText("ね");//ね
                break;
            case KATAKANA :
                btn51.setText("ネ");//ネ
                break;
            case EIJI :
                btn51.setText("ｂ");//ｂ
                break;
        }
        btn51.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "ね";
                            break;
                        case KATAKANA :
                            data += "ネ";
                            break;
                        case EIJI :
                            data += "ｂ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row6.addView(btn51, rowlp1);
        Button btn52 = new Button(this);
        btn52.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn52.setText("の");//の
                break;
            case KATAKANA :
                btn52.setText("ノ");//ノ
                break;
            case EIJI :
                btn52.setText("ｃ");//ｃ
                break;
        }
        btn52.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "の";
                            break;
                        case KATAKANA :
                            data += "ノ";
                            break;
                        case EIJI :
                            data += "ｃ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row6.addView(btn52, rowlp1);
        Button btn53 = new Button(this);
        btn53.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn53.setText("");
                btn53.setEnabled(false);
                btn53.setVisibility(View.INVISIBLE);
                break;
            case KATAKANA :
                btn53.setText("");
                btn53.setEnabled(false);
                btn53.setVisibility(View.INVISIBLE);
                break;
            case EIJI :
                btn53.setText("ｄ");//ｄ
                btn53.setEnabled(true);
                btn53.setVisibility(View.VISIBLE);
                break;
        }

        btn53.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            break;
                        case KATAKANA :
                            break;
                        case EIJI :
                            data += "ｄ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row6.addView(btn53, rowlp1);
        Button btn54 = new Button(this);
        btn54.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn54.setText("。");
                break;
            case KATAKANA :
                btn54.setText("。");
                break;
            case EIJI :
                btn54.setText("．");
                break;
        }
        btn54.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                        case KATAKANA :
                            data += "。";
                            break;
                        case EIJI :
                            data += "．";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row6.addView(btn54, rowlp1);
        layout1.addView(row6);


        //-------------------------
        //キーボード6
        TableRow row7= new TableRow(this);
        // Sixth key row: digit 6, the sixth kana column or e to i, j in EIJI mode only, and the
        // space key.
        row7.setLayoutParams(new TableRow.LayoutParams(FP, FP));
        row7.setGravity(Gravity.CENTER);

        Button btns6 = new Button(this);
        btns6.setTextSize(TXT_SZ);
        btns6.setText("６");
        btns6.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(checkInput())
                {
                    data+= "６";
                    tvTop.setText(data);
                }
            }});
        row7.addView(btns6, rowlp1);
        Button btn55 = new Button(this);
        btn55.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn55.setText("は");//は
                break;
            case KATAKANA :
                btn55.setText("ハ");//ハ
                break;
            case EIJI :
                btn55.setText("ｅ");//ｅ
                break;
        }
        btn55.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput()==true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "は";
                            break;
                        case KATAKANA :
                            data += "ハ";
                            break;
                        case EIJI :
                            data += "ｅ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row7.addView(btn55, rowlp1);
        Button btn56 = new Button(this);
        btn56.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn56.setText("ひ");//ひ
                break;
            case KATAKANA :
                btn56.setText("ヒ");//ヒ
                break;
            case EIJI :
                btn56.setText("ｆ");//ｆ
                break;
        }
        btn56.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "ひ";
                            break;
                        case KATAKANA :
                            data += "ヒ";
                            break;
                        case EIJI :
                            data += "ｆ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row7.addView(btn56, rowlp1);
        Button btn57 = new Button(this);
        btn57.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn57.setText("ふ");//ふ
                break;
            case KATAKANA :
                btn57.setText("フ");//フ
                break;
            case EIJI :
                btn57.setText("ｇ");//ｇ
                break;
        }
        btn57.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "ふ";
                            break;
                        case KATAKANA :
                            data += "フ";
                            break;
                        case EIJI :
                            data += "ｇ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row7.addView(btn57, rowlp1);
        Button btn58 = new Button(this);
        btn58.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn58.setText("へ");//へ
                break;
            case KATAKANA :
                btn58.setText("ヘ");//ヘ
                break;
            case EIJI :
                btn58.setText("ｈ");//ｈ
                break;
        }
        btn58.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "へ";
                            break;
                        case KATAKANA :
                            data += "ヘ";
                            break;
                        case EIJI :
                            data += "ｈ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row7.addView(btn58, rowlp1);
        Button btn59 = new Button(this);
        btn59.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn59.setText("ほ");//ほ
                break;
            case KATAKANA :
                btn59.setText("ホ");//ホ
                break;
            case EIJI :
                btn59.setText("ｉ");//ｉ
                break;
        }
        btn59.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "ほ";
                            break;
                        case KATAKANA :
                            data += "ホ";
                            break;
                        case EIJI :
                            data += "ｉ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row7.addView(btn59, rowlp1);
        Button btn60 = new Button(this);
        btn60.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn60.setText("");
                btn60.setEnabled(false);
                btn60.setVisibility(View.INVISIBLE);
                break;
            case KATAKANA :
                btn60.setText("");
                btn60.setEnabled(false);
                btn60.setVisibility(View.INVISIBLE);
                break;
            case EIJI :
                btn60.setText("ｊ");//ｊ
                btn60.setEnabled(true);
                btn60.setVisibility(View.VISIBLE);
                break;
        }
        btn60.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            break;
                        case KATAKANA :
                            break;
                        case EIJI :
                            data += "ｊ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row7.addView(btn60, rowlp1);
        // Appends a full-width ideographic space in every mode. Its label is that same space, so
        // the key face looks blank.
        Button btn61 = new Button(this);
        btn61.setTextSize(TXT_SZ);
        btn61.setText("　");
        btn61.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {
                    data += "　";
                    tvTop.setText(data);
                }
            }});

        row7.addView(btn61, rowlp1);
        layout1.addView(row7);

        //-------------------------
        //キーボード７
        TableRow row8= new TableRow(this);
        // Seventh key row: digit 7, the seventh kana column or k to o, p in EIJI mode only, and
        // the clear key.
        row8.setLayoutParams(new TableRow.LayoutParams(FP, FP));
        row8.setGravity(Gravity.CENTER);

        Button btns7 = new Button(this);
        btns7.setTextSize(TXT_SZ);
        btns7.setText("７");
        btns7.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(checkInput() == true)
                {
                    data+= "７";
                    tvTop.setText(data);
                }
            }});
        row8.addView(btns7, rowlp1);
        Button btn62 = new Button(this);
        btn62.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn62.setText("ま");//ま
                break;
            case KATAKANA :
                btn62.setText("マ");//マ
                break;
            case EIJI :
                btn62.setText("ｋ");//ｋ
                break;
        }
        btn62.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "ま";
                            break;
                        case KATAKANA :
                            data += "マ";
                            break;
                        case EIJI :
                            data += "ｋ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row8.addView(btn62, rowlp1);
        Button btn63 = new Button(this);
        btn63.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn63.setText("み");//み
                break;
            case KATAKANA :
                btn63.setText("ミ");//ミ
                break;
            case EIJI :
                btn63.setText("ｌ");//ｌ
                break;
        }
        btn63.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "み";
                            break;
                        case KATAKANA :
                            data += "ミ";
                            break;
                        case EIJI :
                            data += "ｌ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row8.addView(btn63, rowlp1);
        Button btn64 = new Button(this);
        btn64.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn64.setText("む");//む
                break;
            case KATAKANA :
                btn64.setText("ム");//ム
                break;
            case EIJI :
                btn64.setText("ｍ");//ｍ
                break;
        }
        btn64.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "む";
                            break;
                        case KATAKANA :
                            data += "ム";
                            break;
                        case EIJI :
                            data += "ｍ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row8.addView(btn64, rowlp1);
        Button btn65 = new Button(this);
        btn65.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn65.setText("め");//め
                break;
            case KATAKANA :
                btn65.setText("メ");//メ
                break;
            case EIJI :
                btn65.setText("ｎ");//ｎ
                break;
        }
        btn65.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "め";
                            break;
                        case KATAKANA :
                            data += "メ";
                            break;
                        case EIJI :
                            data += "ｎ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row8.addView(btn65, rowlp1);
        Button btn66 = new Button(this);
        btn66.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn66.setText("も");//も
                break;
            case KATAKANA :
                btn66.setText("モ");//モ
                break;
            case EIJI :
                btn66.setText("ｏ");//ｏ
                break;
        }
        btn66.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "も";
                            break;
                        case KATAKANA :
                            data += "モ";
                            break;
                        case EIJI :
                            data += "ｏ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row8.addView(btn66, rowlp1);
        Button btn67 = new Button(this);
        btn67.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn67.setText("");
                btn67.setEnabled(false);
                btn67.setVisibility(View.INVISIBLE);
                break;
            case KATAKANA :
                btn67.setText("");
                btn67.setEnabled(false);
                btn67.setVisibility(View.INVISIBLE);
                break;
            case EIJI :
                btn67.setText("ｐ");//ｐ
                btn67.setEnabled(true);
                btn67.setVisibility(View.VISIBLE);
                break;
        }
        btn67.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            break;
                        case KATAKANA :
                            break;
                        case EIJI :
                            data += "ｐ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row8.addView(btn67, rowlp1);

        //入力内容クリア
        Button btnClr = new Button(this);
        btnClr.setTextSize(TXT_SZ);
        btnClr.setText("Ｃ");
        // Empties data without calling checkInput, because it only shortens the input. tvTop then
        // shows an empty line, not the prompt.
        btnClr.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                data = "" ;
                tvTop.setText(data);
            }
        });

        row8.addView(btnClr, rowlp1);
        layout1.addView(row8);

        //-------------------------
        //キーボード8
        TableRow row9= new TableRow(this);
        // Eighth key row: digit 8, three kana and two small kana or q to u, v in EIJI mode only,
        // and backspace.
        row9.setLayoutParams(new TableRow.LayoutParams(FP, FP));
        row9.setGravity(Gravity.CENTER);

        Button btns8 = new Button(this);
        btns8.setTextSize(TXT_SZ);
        btns8.setText("８");
        btns8.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(checkInput() == true)
                {
                    data+= "８";
                    tvTop.setText(data);
                }
            }});
        row9.addView(btns8, rowlp1);
        Button btn68 = new Button(this);
        btn68.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn68.setText("や");//や
                break;
            case KATAKANA :
                btn68.setText("ヤ");//ヤ
                break;
            case EIJI :
                btn68.setText("ｑ");//ｑ
                break;
        }
        btn68.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "や";
                            break;
                        case KATAKANA :
                            data += "ヤ";
                            break;
                        case EIJI :
                            data += "ｑ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row9.addView(btn68, rowlp1);
        Button btn69 = new Button(this);
        btn69.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn69.setText("ゆ");//ゆ
                break;
            case KATAKANA :
                btn69.setText("ユ");//ユ
                break;
            case EIJI :
                btn69.setText("ｒ");//ｒ
                break;
        }
        btn69.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "ゆ";
                            break;
                        case KATAKANA :
                            data += "ユ";
                            break;
                        case EIJI :
                            data += "ｒ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row9.addView(btn69, rowlp1);
        Button btn70 = new Button(this);
        btn70.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn70.setText("よ");//よ
                break;
            case KATAKANA :
                btn70.setText("ヨ");//ヨ
                break;
            case EIJI :
                btn70.setText("ｓ");//ｓ
                break;
        }
        btn70.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "よ";
                            break;
                        case KATAKANA :
                            data += "ヨ";
                            break;
                        case EIJI :
                            data += "ｓ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row9.addView(btn70, rowlp1);
        Button btn71 = new Button(this);
        btn71.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn71.setText("ゃ");//ゃ
                break;
            case KATAKANA :
                btn71.setText("ャ");//ャ
                break;
            case EIJI :
                btn71.setText("ｔ");//ｔ
                break;
        }
        btn71.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "ゃ";
                            break;
                        case KATAKANA :
                            data += "ャ";
                            break;
                        case EIJI :
                            data += "ｔ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row9.addView(btn71, rowlp1);
        Button btn72 = new Button(this);
        btn72.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn72.setText("ゅ");//ゅ
                break;
            case KATAKANA :
                btn72.setText("ュ");//ュ
                break;
            case EIJI :
                btn72.setText("ｕ");//ｕ
                break;
        }
        btn72.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "ゅ";
                            break;
                        case KATAKANA :
                            data += "ュ";
                            break;
                        case EIJI :
                            data += "ｕ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row9.addView(btn72, rowlp1);
        Button btn84 = new Button(this);
        btn84.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn84.setText("");
                btn84.setEnabled(false);
                btn84.setVisibility(View.INVISIBLE);
                break;
            case KATAKANA :
                btn84.setText("");
                btn84.setEnabled(false);
                btn84.setVisibility(View.INVISIBLE);
                break;
            case EIJI :
                btn84.setText("ｖ");//ｖ
                btn84.setEnabled(true);
                btn84.setVisibility(View.VISIBLE);
                break;
        }
        btn84.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            break;
                        case KATAKANA :
                            break;
                        case EIJI :
                            data += "ｖ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row9.addView(btn84, rowlp1);
        //1文字削除
        Button btnBack = new Button(this);
        btnBack.setText("←");
        btnBack.setTextSize(TXT_SZ);
        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // substring(0, length-1) drops the last char. Every key adds one char, so one
                // press undoes one key press; for example "か゛" becomes "か". An empty input is left
                // as it is.
                if (data.length() >= 1)
                {
                    data = data.substring(0, data.length()-1);
                    tvTop.setText(data);
                }
            }
        });

        row9.addView(btnBack, rowlp1);
        layout1.addView(row9);

        //-------------------------
        //キーボード９
        TableRow row10= new TableRow(this);
        // Ninth key row: digit 9, five kana or w to z with the fifth cell hidden in EIJI mode, and
        // a two-cell key that opens the list.
        row10.setLayoutParams(new TableRow.LayoutParams(FP, FP));
        row10.setGravity(Gravity.CENTER);

        Button btns9 = new Button(this);
        btns9.setTextSize(TXT_SZ);
        btns9.setText("９");
        btns9.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(checkInput() == true)
                {
                    data+= "９";
                    tvTop.setText(data);
                }
            }});
        row10.addView(btns9, rowlp1);
        Button btn73 = new Button(this);
        btn73.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn73.setText("ら");//ら
                break;
            case KATAKANA :
                btn73.setText("ラ");//ラ
                break;
            case EIJI :
                btn73.setText("ｗ");//ｗ
                break;
        }
        btn73.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "ら";
                            break;
                        case KATAKANA :
                            data += "ラ";
                            break;
                        case EIJI :
                            data += "ｗ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row10.addView(btn73, rowlp1);
        Button btn74 = new Button(this);
        btn74.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn74.setText("り");//り
                break;
            case KATAKANA :
                btn74.setText("リ");//リ
                break;
            case EIJI :
                btn74.setText("ｘ");//ｘ
                break;
        }
        btn74.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "り";
                            break;
                        case KATAKANA :
                            data += "リ";
                            break;
                        case EIJI :
                            data += "ｘ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row10.addView(btn74, rowlp1);
        Button btn75 = new Button(this);
        btn75.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn75.setText("る");//る
                break;
            case KATAKANA :
                btn75.setText("ル");//ル
                break;
            case EIJI :
                btn75.setText("ｙ");//ｙ
                break;
        }
        btn75.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "る";
                            break;
                        case KATAKANA :
                            data += "ル";
                            break;
                        case EIJI :
                            data += "ｙ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row10.addView(btn75, rowlp1);
        Button btn76 = new Button(this);
        btn76.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn76.setText("れ");//れ
                break;
            case KATAKANA :
                btn76.setText("レ");//レ
                break;
            case EIJI :
                btn76.setText("ｚ");//ｚ
                break;
        }
        btn76.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "れ";
                            break;
                        case KATAKANA :
                            data += "レ";
                            break;
                        case EIJI :
                            data += "ｚ";
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row10.addView(btn76, rowlp1);
        Button btn77 = new Button(this);
        btn77.setTextSize(TXT_SZ);
        // The visibility here is the reverse of the EIJI-only keys: the cell shows a kana in both
        // kana modes and is hidden in EIJI mode after the four letters w to z. No label is set for
        // EIJI mode, so the invisible button keeps an empty text.
        switch (kanaflg)
        {
            case HIRAGANA :
                btn77.setText("ろ");//ろ
                btn77.setEnabled(true);
                btn77.setVisibility(View.VISIBLE);
                break;
            case KATAKANA :
                btn77.setText("ロ");//ロ
                btn77.setEnabled(true);
                btn77.setVisibility(View.VISIBLE);
                break;
            case EIJI :
                btn77.setEnabled(false);
                btn77.setVisibility(View.INVISIBLE);
                break;
        }
        btn77.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In EIJI mode the handler appends nothing; the key is hidden and disabled there.
                if (checkInput())
                {
                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "ろ";
                            break;
                        case KATAKANA :
                            data += "ロ";
                            break;
                        case EIJI :
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row10.addView(btn77, rowlp1);
        // Opens the list screen unless there is nothing registered.
        Button btn91 = new Button(this);
        btn91.setText("表示");
        btn91.setTextSize(TXT_SZ);
        btn91.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // size() == 1 means datas holds only the null at index 0, so there is nothing to
                // list.
                if(datas.size() == 1)
                {
                    Toast.makeText(acty, "表示できる内容がありません", Toast.LENGTH_LONG).show();//表示ﾃﾞｰﾀがないよ
                }
                else
                {
                    dspScrnList();
                }
            }});

        // The span of 2 fills the last two columns, so this row also covers eight cells.
        TableRow.LayoutParams rowlp9 = new TableRow.LayoutParams();
        rowlp9.width  = BTNS_W;
        rowlp9.height = BTNS_H;
        rowlp9.span   = 2;									//セルスパンの指定
        row10.addView(btn91, rowlp9);
        layout1.addView(row10);

        //-------------------------
        //キーボード０
        TableRow row11= new TableRow(this);
        // Tenth key row: digit 0, five kana keys that are all hidden in EIJI mode, and a two-cell
        // register key.
        row11.setLayoutParams(new TableRow.LayoutParams(FP, FP));
        row11.setGravity(Gravity.CENTER);

        Button btns0 = new Button(this);
        btns0.setTextSize(TXT_SZ);
        btns0.setText("０");
        btns0.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(checkInput() == true)
                {
                    data+= "０";
                    tvTop.setText(data);
                }
            }});
        row11.addView(btns0, rowlp1);
        // In EIJI mode this and the next four keys are disabled and INVISIBLE, leaving only the
        // digit key and the register key usable in this row.
        Button btn79 = new Button(this);
        btn79.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn79.setText("わ");//わ
                btn79.setEnabled(true);
                btn79.setVisibility(View.VISIBLE);
                break;
            case KATAKANA :
                btn79.setText("ワ");//ワ
                btn79.setEnabled(true);
                btn79.setVisibility(View.VISIBLE);
                break;
            case EIJI :
                btn79.setText("");
                btn79.setEnabled(false);
                btn79.setVisibility(View.INVISIBLE);
                break;
        }
        btn79.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "わ";
                            break;
                        case KATAKANA :
                            data += "ワ";
                            break;
                        case EIJI :
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row11.addView(btn79, rowlp1);
        Button btn78 = new Button(this);
        btn78.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn78.setText("を");
                btn78.setEnabled(true);
                btn78.setVisibility(View.VISIBLE);
                break;
            case KATAKANA :
                btn78.setText("ヲ");
                btn78.setEnabled(true);
                btn78.setVisibility(View.VISIBLE);
                break;
            case EIJI :
                btn78.setText("");
                btn78.setEnabled(false);
                btn78.setVisibility(View.INVISIBLE);
                break;
        }
        btn78.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "を";
                            break;
                        case KATAKANA :
                            data += "ヲ";
                            break;
                        case EIJI :
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row11.addView(btn78, rowlp1);
        Button btn80 = new Button(this);
        btn80.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn80.setText("ん");
                btn80.setEnabled(true);
                btn80.setVisibility(View.VISIBLE);
                break;
            case KATAKANA :
                btn80.setText("ン");
                btn80.setEnabled(true);
                btn80.setVisibility(View.VISIBLE);
                break;
            case EIJI :
                btn80.setText("");
                btn80.setEnabled(false);
                btn80.setVisibility(View.INVISIBLE);
                break;
        }
        btn80.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "ん";
                            break;
                        case KATAKANA :
                            data += "ン";
                            break;
                        case EIJI :
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row11.addView(btn80, rowlp1);
        Button btn81 = new Button(this);
        btn81.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn81.setText("ょ");
                btn81.setEnabled(true);
                btn81.setVisibility(View.VISIBLE);
                break;
            case KATAKANA :
                btn81.setText("ョ");//ｮ
                btn81.setEnabled(true);
                btn81.setVisibility(View.VISIBLE);
                break;
            case EIJI :
                btn81.setText("");
                btn81.setEnabled(false);
                btn81.setVisibility(View.INVISIBLE);
                break;
        }
        btn81.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInput() == true)
                {
                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "ょ";
                            break;
                        case KATAKANA :
                            data += "ョ";
                            break;
                        case EIJI :
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row11.addView(btn81, rowlp1);
        Button btn82 = new Button(this);
        btn82.setTextSize(TXT_SZ);
        switch (kanaflg)
        {
            case HIRAGANA :
                btn82.setText("っ");
                btn82.setEnabled(true);
                btn82.setVisibility(View.VISIBLE);
                break;
            case KATAKANA :
                btn82.setText("ッ");//ｯ
                btn82.setEnabled(true);
                btn82.setVisibility(View.VISIBLE);
                break;
            case EIJI :
                btn82.setText("");
                btn82.setEnabled(false);
                btn82.setVisibility(View.INVISIBLE);
                break;
        }
        btn82.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput() == true)
                {

                    switch (kanaflg)
                    {
                        case HIRAGANA :
                            data += "っ";
                            break;
                        case KATAKANA :
                            data += "ッ";
                            break;
                        case EIJI :
                            break;
                    }
                    tvTop.setText(data);
                }
            }});

        row11.addView(btn82, rowlp1);

        Button btn83 = new Button(this);
        btn83.setTextSize(TXT_SZ);
        btn83.setText("登録");
        // The text is added to datas before writing and taken out again if the write fails, so a
        // retry does not add it twice. Only a successful write clears the input. No length or
        // empty check is made, so empty text is saved as an empty entry.
        btn83.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //データリストへ入力内容追加
                datas.add(data);
                //登録データリスト書き込み
                if(writeDataFile())
                {
                    data = "";
                    tvTop.setText(data);
                    //登録完了メッセージ
                    Toast.makeText(acty, "登録しました", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    datas.remove(datas.size()-1);
                }

            }});

        // Same two-column span as the display key, so the last key row also covers eight cells.
        TableRow.LayoutParams rowlp13 = new TableRow.LayoutParams();
        rowlp13.width  = BTNS_W;
        rowlp13.height = BTNS_H;
        rowlp13.span   = 2;									//セルスパンの指定
        row11.addView(btn83, rowlp13);
        layout1.addView(row11);

        // A new group and new buttons on each rebuild; the old ones go away with the previous view
        // tree.
        radioGroup=new RadioGroup(this);
        rb1=new RadioButton(this);
        rb2=new RadioButton(this);
        rb3=new RadioButton(this);

        //-------------------------
        //文字種選択ラジオボタン
        TableRow row12= new TableRow(this);
        row12.setLayoutParams(new TableRow.LayoutParams(FP, WC));
        row12.setGravity(Gravity.CENTER);

        rb1.setText("ひら\nがな");
        rb1.setTextSize(10);
        rb1.setTextColor(Color.BLACK);
        // Each radio button sets kanaflg and posts rescrn, so the keyboard is rebuilt with the
        // labels of the new mode. data is kept, so text typed in one mode stays on screen after
        // switching.
        rb1.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v) {
                kanaflg=HIRAGANA;
                handler.post(rescrn);
            }
        });

        rb2.setText("カタ\nカナ");
        rb2.setTextSize(10);
        rb2.setTextColor(Color.BLACK);
        rb2.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v) {
                kanaflg=KATAKANA;
                handler.post(rescrn);
            }
        });

        rb3.setText("英字\n");
        rb3.setTextSize(10);
        rb3.setTextColor(Color.BLACK);
        rb3.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v) {
                kanaflg=EIJI;
                handler.post(rescrn);
            }
        });

        // RadioGroup gives each added child that has no id a generated one, so the check below,
        // which relies on getId, must come after these addView calls.
        radioGroup.addView(rb1);
        radioGroup.addView(rb2);
        radioGroup.addView(rb3);
        radioGroup.setOrientation(LinearLayout.HORIZONTAL);//横方向に配置

        // Marks the button of the current mode, so the group shows kanaflg correctly after every
        // rebuild.
        switch (kanaflg)
        {
            case HIRAGANA:
                radioGroup.check(rb1.getId());
                 break;
            case KATAKANA:
                radioGroup.check(rb2.getId());
                break;
            case EIJI:
                radioGroup.check(rb3.getId());
                break;
        }

        // WRAP_CONTENT with a span of eight centres the group across the full row width.
        TableRow.LayoutParams rowlp14 = new TableRow.LayoutParams(WC, WC);
        rowlp14.span     = 8;									//セルスパンの指定
        rowlp14.gravity  = Gravity.CENTER;
        row12.addView(radioGroup,rowlp14);
        layout1.addView(row12);

        // Swaps the finished tree in; until this call none of the new views are on screen.
        setContentView(layout_2);
    }

    /**
     * Adds two items with ids 1 and 2, which onOptionsItemSelected matches. Returning true shows
     * the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        menu.add(0,1,0, "プライバシーポリシー");
        menu.add(0,2,0, "Sample Apps Home Page");
        return true;
    }

    /**
     * Both items replace the whole content view with R.layout.main and load a page into its
     * WebView, and only the second enables JavaScript. The key screen's views leave the display,
     * while data and datas stay in the fields. Any other id still returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            case 1 :
                setContentView(R.layout.main);
                WebView webView1 = (WebView) findViewById( R.id.webview);
                webView1.loadUrl("https://apps.example/android_appli/ex/privacy_policy.html");
                break;
            case 2 :
                setContentView(R.layout.main);
                WebView webView2 = (WebView) findViewById( R.id.webview);
                WebSettings settings=webView2.getSettings();
                settings.setJavaScriptEnabled(true);
                webView2.loadUrl("https://apps.example/home/");
                break;
        }
        return true;
    }

    /**
     * Always true, so the menu is shown each time without changes.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        return true;
    }


    //見出しカスタムアダプタ
    private class NaiyouArrayAdapter extends ArrayAdapter<String>
    {
        /**
         * Rows are inflated from the layout id given at construction. The adapter's items are the
         * strings added by dspScrnList, but getView reads datas directly by position.
         */
        private LayoutInflater inflater;
        private int layout;
        private  int selKoumokuNum=0;

        /**
         * The layout id also goes to ArrayAdapter, while getView inflates the row itself through
         * the stored inflater.
         */
        public NaiyouArrayAdapter(Context context, int layout)
        {
            super(context, layout);
            // Fetched once per adapter and reused for every row that has no view to recycle.
            this.inflater = (LayoutInflater)context.getSystemService(LAYOUT_INFLATER_SERVICE);
            this.layout = layout;
        }

        /**
         * Delegates unchanged to ArrayAdapter.add.
         */
        @Override
        public void add(String item)
        {
            super.add(item);
        }

        /**
         * Binds one row by position. Position 0 becomes a header with a title and the delete and
         * back buttons; every other position shows datas.get(position) with a delete checkbox and
         * up and down arrows. Rows are recycled through convertView, so each branch sets both the
         * enabled state and the visibility of every control, which lets a recycled header become a
         * data row and the reverse.
         */
        @Override
        public View getView(final int selKoumokuNum, View convertView, ViewGroup parent)
        {
            final View view;
            // A recycled row still holds the listeners and state of its last position, and all of
            // them are set again below.
            if (convertView != null)
            {
                view = convertView;
            }
            else
            {
                // Inflating with a null parent returns the layout's root view unattached, and the
                // ListView attaches it after getView returns.
                view = inflater.inflate(layout, null);
            }

            // Position 0 matches the null placeholder at datas index 0, so this branch never reads
            // datas.
            if(selKoumokuNum==0)
            {
                //チェックボックスの削除
                ((CheckBox) view.findViewById(R.id.checkbox)).setEnabled(false);
                ((CheckBox) view.findViewById(R.id.checkbox)).setVisibility(View.INVISIBLE);
                ((Button) view.findViewById(R.id.btnUp)).setEnabled(false);
                ((Button) view.findViewById(R.id.btnUp)).setVisibility(View.INVISIBLE);
                ((Button) view.findViewById(R.id.btnDwn)).setEnabled(false);
                ((Button) view.findViewById(R.id.btnDwn)).setVisibility(View.INVISIBLE);
                ((TextView) view.findViewById(R.id.tvBr)).setEnabled(false);
                ((TextView) view.findViewById(R.id.tvBr)).setVisibility(View.INVISIBLE);

                //項目をテーマのみに加工
                ((TextView) view.findViewById(R.id.tvKoumoku)).setText("登録内容\n一覧");//先頭行のみのlayoutなのでonclickなどはなし。
                ((TextView) view.findViewById(R.id.tvKoumoku)).setTextColor(Color.WHITE);
                ((TextView) view.findViewById(R.id.tvKoumoku)).setGravity(Gravity.CENTER);
                ((TextView) view.findViewById(R.id.tvKoumoku)).setTextSize(20);
                ((TextView) view.findViewById(R.id.tvKoumoku)).setOnClickListener(null);


                ((Button) view.findViewById(R.id.btnDel)).setText("削除");
                ((Button) view.findViewById(R.id.btnDel)).setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // size() == 1 leaves only the placeholder, so there is nothing to delete
                        // and no dialog opens.
                        if(datas.size() == 1)
                        {
                            Toast.makeText(acty, "削除できる内容がありません", Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            // Scans every flag. Index 0 is never set because the header row shows
                            // no checkbox, so only data rows count, and the dialog opens only when
                            // at least one row is checked.
                            boolean anyChecked = false;
                            for(int k=0; k < delFlgs.length; k ++)
                            {
                                if(delFlgs[k] == 1)
                                {
                                    anyChecked = true;
                                }
                            }
                            if(anyChecked)
                            {
                                dspDialogDelData();
                            }
                            else
                            {
                                //選択なしメッセージ
                                Toast.makeText(acty, "削除内容にチェックがありません", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }});

                ((Button) view.findViewById(R.id.btnRet)).setText("戻る");
                ((Button) view.findViewById(R.id.btnRet)).setOnClickListener(new OnClickListener()
                {
                    // Returns to the input screen with data unchanged, so the text typed before
                    // opening the list reappears.
                    @Override
                    public void onClick(View v)
                    {
                        //入力画面へ戻る
                        dspScrnSet();
                    }});

                ((Button) view.findViewById(R.id.btnDel)).setEnabled(true);
                ((Button) view.findViewById(R.id.btnDel)).setVisibility(View.VISIBLE);
                ((Button) view.findViewById(R.id.btnRet)).setEnabled(true);
                ((Button) view.findViewById(R.id.btnRet)).setVisibility(View.VISIBLE);
            }
            else
            {
                this.selKoumokuNum = selKoumokuNum;
                ((CheckBox) view.findViewById(R.id.checkbox)).setEnabled(true);
                ((CheckBox) view.findViewById(R.id.checkbox)).setVisibility(View.VISIBLE);
                ((Button) view.findViewById(R.id.btnUp)).setEnabled(true);
                ((Button) view.findViewById(R.id.btnUp)).setVisibility(View.VISIBLE);
                ((Button) view.findViewById(R.id.btnDwn)).setEnabled(true);
                ((Button) view.findViewById(R.id.btnDwn)).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.tvBr)).setEnabled(true);
                ((TextView) view.findViewById(R.id.tvBr)).setVisibility(View.VISIBLE);
                ((Button) view.findViewById(R.id.btnUp)).setText("↑");
                ((Button) view.findViewById(R.id.btnUp)).setOnClickListener(new OnClickListener()
                {
                    // The position is copied into the listener at bind time, and a recycled view
                    // gets a new listener carrying its new position.
                    private int pos = selKoumokuNum;
                    @Override
                    public void onClick(View v)
                    {
                        // Swaps this entry with the one above it, and the guard pos > 1 keeps row
                        // 1 from swapping with the placeholder. Example: datas [null, A, B, C]
                        // with pos 2 removes A at 1, giving [null, B, C], and inserts it at 2,
                        // giving [null, B, A, C]. The file is rewritten and the list rebuilt,
                        // which also clears every check.
                        if(pos > 1)//一つ目を除いて実行
                        {
                            String sel = datas.remove(pos-1);
                            datas.add(pos,sel);
                            writeDataFile();
                            dspScrnList();
                        }
                    }});

                ((Button) view.findViewById(R.id.btnDwn)).setText("↓");
                ((Button) view.findViewById(R.id.btnDwn)).setOnClickListener(new OnClickListener()
                {
                    private int pos = selKoumokuNum;
                    @Override
                    public void onClick(View v)
                    {
                        // Swaps this entry with the one below it; for the last entry, pos ==
                        // size()-1, nothing happens. Example: pos 2 in [null, A, B, C] removes B
                        // and inserts it at 3, giving [null, A, C, B].
                        if(pos < datas.size()-1)
                        {
                            String sel = datas.remove(pos);
                            datas.add(pos+1,sel);
                            writeDataFile();
                            dspScrnList();
                        }
                    }});

                //削除チェックボックス
                ((CheckBox) view.findViewById(R.id.checkbox)).setEnabled(true);
                ((CheckBox) view.findViewById(R.id.checkbox)).setVisibility(View.VISIBLE);
                ((CheckBox) view.findViewById(R.id.checkbox)).setChecked(delFlgs[selKoumokuNum] == 1);
                ((CheckBox) view.findViewById(R.id.checkbox)).setOnClickListener(new OnClickListener()
                {
                    // The check state lives in delFlgs, not in the view, so a row that scrolls out
                    // and back gets its state again from setChecked above.
                    private int pos = selKoumokuNum;
                    @Override
                    public void onClick(View v)
                    {
                        // Writes 1 or 0 for this row; the delete button and dspDialogDelData read
                        // these flags.
                        if(((CheckBox)v).isChecked())    {delFlgs[pos] = 1;}
                        else                     {delFlgs[pos] = 0;}
                    }});
                ((TextView) view.findViewById(R.id.tvKoumoku)).setTextColor(Color.WHITE);
                ((TextView) view.findViewById(R.id.tvKoumoku)).setGravity(Gravity.LEFT);
                //項目を代入
                ((TextView) view.findViewById(R.id.tvKoumoku)).setText(datas.get(selKoumokuNum));

                //文字縮小実験
                ((TextView) view.findViewById(R.id.tvKoumoku)).setTextSize(8);
                //短縮文字列確認のクリック設置
                ((TextView) view.findViewById(R.id.tvKoumoku)).setOnClickListener(new OnClickListener()
                {
                    // Entries are drawn at text size 8, and tapping one shows its full text in a
                    // toast.
                    private int pos = selKoumokuNum;
                    @Override
                    public void onClick(View v)
                    {
                        Toast.makeText(acty,"" + datas.get(pos),Toast.LENGTH_SHORT).show();
                    }});

                ((Button) view.findViewById(R.id.btnDel)).setEnabled(false);
                ((Button) view.findViewById(R.id.btnDel)).setVisibility(View.INVISIBLE);
                ((Button) view.findViewById(R.id.btnRet)).setEnabled(false);
                ((Button) view.findViewById(R.id.btnRet)).setVisibility(View.INVISIBLE);

            }
            // Returns the view that was bound, whether recycled or newly inflated.
            return view;
        }
    }

}
