package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class DeleteToDoListView extends BaseListView {
    private String todoList;
    private long diaryEntryId;
    private long dateInMillis;

    @Override
    protected ArrayList<String> arrayList() {
        todoList = Utilities.getPrefs("todoListDiaryForm", this);
        arrayList = createCustomArrayList(todoList);
        // An empty preference gives no rows, so a toast explains why the list is blank; the empty
        // list is still returned.
        if (arrayList.size() == 0 ){
            String text = "No to do items to delete.";
            Utilities.showToastText(this, text);
        }
        return arrayList;
    }

    @Override
    protected Class<?> classToReturn() {
        return ExampleList.class;
    }

    @Override
    protected String text() {
        return "Choose To Do Item\nto Delete";
    }

    @Override
    protected String button() {
        return ("Delete");
    }

    @Override
    protected boolean saveAndValidate(ListView lv) {
        if (happiness()) {
            DiaryEntry entry = new DiaryEntry();
            // The id and date are taken from preferences here, replacing any values getExtras read
            // from the intent.
            diaryEntryId = Utilities.getLongPrefs("entryIdDiaryForm", this);
            dateInMillis = Utilities.getLongPrefs("dateInMillisDiaryForm", this);
            saveCustomPrefs(savedItem(), "todoListDiaryForm");
            entry.id = diaryEntryId;
            entry.date = dateInMillis;
            // The to-do text is read back after saveCustomPrefs, so the entry carries the list as
            // this save left it.
            entry.todo = Utilities.getPrefs("todoListDiaryForm", this);
            DataInterface dataBase = DataBase.getDataBase();
            // createEntry returning -1L counts as failure: the toast is shown, and the false
            // result stops both button handlers from going on.
            if (dataBase.createEntry(entry) == -1L) {
                String text = "Failed to save to database.";
                int duration = Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(this, text, duration);
                toast.show();
                return false;
            } else {
                dataBase.close();
            }
        }
        return true;
    }

    @Override
    protected void loadList() {
        super.loadList();
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    protected String statementMethod() {
        // In happiness saveAndValidate has already removed the item; a second removal would take
        // a duplicate with it.
        if (!happiness()) {
            saveCustomPrefs(savedItem(), "todoListDiaryForm");
        }
        return null;
    }

    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            diaryForm = extras.getBoolean("diaryForm");
            diaryEntryId = extras.getInt("diaryEntryId");
            dateInMillis = extras.getLong("dateInMillis");

        }

    }

    @Override
    protected void putExtras(Intent intent) {
        intent.putExtra("diaryForm", diaryForm);

    }

    @Override
    protected boolean exampleListView() {
        return false;
    }

    @Override
    protected boolean pointsListView() {
        return false;
    }

    @Override
    protected boolean dragListView() {
        return false;
    }

    @Override
    protected String button2() {
        return "Done";
    }



    @Override
    protected void setupSaveClearOnClickListeners() {
        Button btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false result, which only comes from a failed database write, leaves the list
                // as it was.
                if (saveAndValidate(lv)) {
                    SaveSelections();
                    arrayList = arrayList();
                    loadList();
                }
            }
        });

        Button btnClear = (Button) findViewById(R.id.btnClear);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In happiness mode, Clear runs saveAndValidate and, if it succeeds, the base
                // SaveSelections overload with DiarySwipe as the target; otherwise it just closes
                // the screen.
                if (happiness()) {
                    if (saveAndValidate(lv)) {
                        SaveSelections(DiarySwipe.class);
                    }
                } else {
                    finish();
                }
            }
        });
    }

    private void SaveSelections() {
        statements = statementMethod();
    }

    @Override
    protected String prefFromConstants() {
        return null;
    }
}
