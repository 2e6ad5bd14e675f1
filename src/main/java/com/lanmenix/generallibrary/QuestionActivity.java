/*
 * Runs a questionnaire one question at a time. onCreate builds the scale named by a resource
 * string, prunes it using the test instance ID and shows the first remaining question through
 * QuestionDisplay. Each radio selection writes a score into the scale's answer list, while Next
 * and Back save the chosen option position through QuestionDisplay.saveAnswer and move two
 * counters: sum, the 1-based number shown to the user, and indexSum, the index into the remaining
 * questions. testName and testInstanceID are static, so later instances of this screen see their
 * values.
 */
package com.lanmenix.generallibrary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

public class QuestionActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{

	protected Button backArrow;
	/**
	 * Question number shown on screen, starting at 1; indexSum starts at 0 and moves in step with
	 * it.
	 */
	protected int sum=1;
	RadioButton rad1 = null;
	RadioButton rad2 = null;
	RadioButton rad3 = null;
	RadioButton rad4 = null;
	RadioButton rad5 = null;
	protected int number;
	protected int indexSum;
	protected TextView txtQuestionNumber;
	private int radioAnswer;
	private Scale test;
	private QuestionDisplay questionDisplay;
	protected static String testName;
	protected static final String PHQ_9 ="PHQ-9 Depression Screener";
    /**
     * Static, so an ID set by one launch stays in place for a later launch that brings no extras.
     */
    private static String testInstanceID;

    protected static String getTestInstanceID() {
        return testInstanceID;
    }

    protected void setTestInstanceID(String testInstanceID) {
        QuestionActivity.testInstanceID = testInstanceID;
    }

    @Override
	protected void onPause() {
		FlurryAgent.onEndSession(this);
		// The backup is written on every pause, so leaving the screen mid-test keeps progress.
		saveToBackup(this);
		super.onPause();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // When there are no extras, the ID from an earlier instance is kept, because the field is
        // static.
        if (extras != null) {
            setTestInstanceID(extras.getString("testInstanceID"));
        }
        setTestInstanceID(testInstanceID);

        // Adds a fragment only on a fresh start; after a restore the fragment manager already
        // holds one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment()).commit();
        }
        RadioGroup radioGroup =(RadioGroup)findViewById(R.id.RadioGroup01);
        radioGroup.setOnCheckedChangeListener(this);

        spinnerMenu();

        Button btnNext = (Button)findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);

        Button btnBackArrow = (Button)findViewById(R.id.btnBackArrow);
        btnBackArrow.setOnClickListener(this);

        nullCheckAndSetButton(R.id.btnHomeBar, this);

        nullCheckAndSetButton(R.id.btnWeb,this);
        nullCheckAndSetButton(R.id.btnBack,this);


		testName = getResources().getString(Constants.TEST_NAME);
		test = TestFactory.createScale(testName);
		test.loadQuestions(this);
        test.pruneQuestions(this, getTestInstanceID());

        rad1 = (RadioButton)findViewById(R.id.rad1);
		rad2 = (RadioButton)findViewById(R.id.rad2);
		rad3 = (RadioButton)findViewById(R.id.rad3);
		rad4 = (RadioButton)findViewById(R.id.rad4);
		rad5 = (RadioButton)findViewById(R.id.rad5);
		// The PHQ-9 uses four options, so the fifth button is hidden.
		if (testName.equalsIgnoreCase(PHQ_9)) {
			rad5.setVisibility(View.GONE);
		}
		txtQuestionNumber = (TextView)findViewById(R.id.TextView02);
		backArrow = (Button)findViewById(R.id.btnBackArrow);

		questionDisplay = new QuestionDisplay(test);
		questionDisplay.displayQuestion(indexSum, this);

		number = TestFactory.getNumberQuestions(getResources().getString(Constants.TEST_NAME));
		// Questions removed by pruning are counted as already done. Example: number 9 with 6
		// questions left gives sum = 1 + 9 - 6 = 4, shown as "4 OF 9".
		sum = sum + number - test.questionList.size();
		txtQuestionNumber.setText("QUESTION NUMBER IS: "+sum+" OF "+number);
		// With sum starting at 1, this difference is 1 at creation, so the back arrow starts
		// hidden.
		if ((sum-(number-test.questionList.size())<=1)){
			backArrow.setVisibility(View.GONE);
		} else {
			backArrow.setVisibility(View.VISIBLE);
		}

	}




	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btnNext) {
			clickNext();
		} else if (id == R.id.btnBackArrow) {
			clickBack();
		} else if (id == R.id.btnHomeBar) {
			openHomeDialog();
		} else if (id == R.id.btnWeb) {
			Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://www.selfhelp-articles.example/articles_all.htm"));
			startActivity(intentWebLaunch);
		} else if (id == R.id.btnBack) {
			openBackDialog();
		}
	}

	/**
	 * Moves one question back; when sum would drop below 1, both counters are reset to the first
	 * question and a notice dialog is shown instead.
	 */
	private void clickBack() {
							
		// The current answer is saved before moving back, only if one is checked.
		saveChanges();

		sum--;
		indexSum--;
		if (sum < 1) {
			sum = 1;
			indexSum = 0;
			openBackArrowDialog();
		}
		else {
			questionDisplay.goBack(indexSum, this);
			// Visibility follows QuestionDisplay's own question number, not sum.
			if (questionDisplay.getQuestionNumber() <=1){
				backArrow.setVisibility(View.GONE);
			} else {
				backArrow.setVisibility(View.VISIBLE);
			}

			txtQuestionNumber.setText("QUESTION NUMBER IS: "+sum+" OF "+number);
		}
	}


	/**
	 * Stores the option position (1 to 5) of the checked button for the question at indexSum;
	 * nothing is saved when no button is checked.
	 */
	private void saveChanges(){

			RadioGroup group = (RadioGroup)findViewById(R.id.RadioGroup01);
			if (group.getCheckedRadioButtonId()!= -1){
				if (rad1.isChecked()){
					setRadioAnswer(1);
				} else if (rad2.isChecked()){
					setRadioAnswer(2);
				} else if (rad3.isChecked()){
					setRadioAnswer(3);
				} else if (rad4.isChecked()){
					setRadioAnswer(4);
				} else if (rad5.isChecked()){
					setRadioAnswer(5);
				}
				questionDisplay.saveAnswer(getRadioAnswer(), getTestInstanceID(), indexSum, this);
			}
			
		
	}


	/**
	 * Needs a checked option; otherwise only a toast is shown and nothing moves.
	 */
	private void clickNext() {
		RadioGroup group = (RadioGroup)findViewById(R.id.RadioGroup01);
		if (group.getCheckedRadioButtonId() != -1) {
		if (rad1.isChecked()){
			setRadioAnswer(1);
		} else if (rad2.isChecked()){
			setRadioAnswer(2);
		} else if (rad3.isChecked()){
			setRadioAnswer(3);
		} else if (rad4.isChecked()){
			setRadioAnswer(4);
		} else if (rad5.isChecked()){
			setRadioAnswer(5);
		}

			questionDisplay.saveAnswer(getRadioAnswer(), getTestInstanceID(), indexSum, this);
			// Clearing the group calls onCheckedChanged with no checked button, which writes
			// nothing, so the stored score stays.
			group.clearCheck();
			radioAnswer = 0;

		// On the last question the counters stop at number, so that question is saved and shown
		// again rather than going past the end.
		if (sum<number){
			sum++;
			indexSum++;
		} 
		backArrow.setVisibility(View.VISIBLE);
		txtQuestionNumber.setText("QUESTION NUMBER IS: "+sum+" OF "+number);

		questionDisplay.displayQuestion(indexSum, this);
		} else {
			Utilities.showToastText(this, "PLEASE SELECT A RESPONSE");
		}


	}



	/**
	 * Writes the score for the current question at position getQuestionNumber() - 1 of the answer
	 * list. Under depression() the scale runs in reverse: rad1 gives 3 down to rad4 giving 0, and
	 * rad5 is ignored; otherwise rad1 to rad5 give 0 to 4.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		   if (group.getCheckedRadioButtonId()!= -1 && depression()){

			   if (checkedId == R.id.rad1){
				   test.getAnswerList().set(questionDisplay.getQuestionNumber()-1, 3);
			   } else if(checkedId == R.id.rad2) {
				   test.getAnswerList().set(questionDisplay.getQuestionNumber() - 1, 2);
			   } else if (checkedId == R.id.rad3) {
                   test.getAnswerList().set(questionDisplay.getQuestionNumber() - 1, 1);
               } else if (checkedId == R.id.rad4) {
				   test.getAnswerList().set(questionDisplay.getQuestionNumber() - 1, 0);
			   }
		   } else if (group.getCheckedRadioButtonId()!= -1) {
               if (checkedId == R.id.rad1) {
                 test.getAnswerList().set(questionDisplay.getQuestionNumber() - 1, 0);
               } else if(checkedId == R.id.rad2) {
                   test.getAnswerList().set(questionDisplay.getQuestionNumber() - 1, 1);
               } else if (checkedId == R.id.rad3) {
                   test.getAnswerList().set(questionDisplay.getQuestionNumber() - 1, 2);
               } else if (checkedId == R.id.rad4) {
                   test.getAnswerList().set(questionDisplay.getQuestionNumber() - 1, 3);
               }
               else if (checkedId == R.id.rad5) {
                   test.getAnswerList().set(questionDisplay.getQuestionNumber() - 1, 4);
               }
           }
		   }




	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Only the first back press is handled here, with a confirm dialog instead of closing;
		// held-key repeats go to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			openBackDialog();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
	
	/**
	 * Only the first item restarts the test screen; any other item just closes the dialog.
	 */
	public void openBackDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.back)
                .setItems(R.array.back, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (i == 0) {
                            startActivity(i);

                        }
                    }


                })
                .show();
    }

	/**
	 * Uses the same item list as openBackDialog but goes to HomeActivity.
	 */
	public void openHomeDialog() {
		new AlertDialog.Builder(this)
		.setTitle(R.string.back)
		.setItems(R.array.back, new DialogInterface.OnClickListener() {
				
		        @Override
		        public void onClick(DialogInterface dialogInterface, int i) {
		        	if (i==0) {
		        		startActivityHome(i);
		        	}
		        }


		})
		.show();
	}

	public void openBackArrowDialog() {
    	final Dialog dialog = new Dialog(this);
    	dialog.setContentView(R.layout.dialog);
    	dialog.setTitle("NO PRIOR ITEMS AVAILABLE");
    	dialog.setCancelable(true);
    	TextView text = (TextView) dialog.findViewById(R.id.TextView01);
    	text.setText(R.string.backarrow);

    	Button button = (Button) dialog.findViewById(R.id.Button01);
    	button.setOnClickListener(new View.OnClickListener() {
    	    @Override
    	    public void onClick(View v) {
    	        dialog.dismiss();
    	        
    	    }
    	});

    	dialog.show();
    }


	/**
	 * Overload of the Intent version; i is ignored. The target package and class come from
	 * resource strings, and this screen finishes so it is not left on the stack.
	 */
	private void startActivity(int i) {
		Intent intent = new Intent();
		intent.setClassName(getResources().getString(Constants.PACKAGE),getResources().getString(Constants.TEST));
		startActivity(intent);
		finish();
	}

	private void startActivityHome(int i) {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
	}

	public void setSum(int sum) {
		this.sum = sum;
	}

	public int getSum() {
		return sum;
	}



	public void setRadioAnswer(int radioAnswer) {
		this.radioAnswer = radioAnswer;
	}

	public int getRadioAnswer() {
		return radioAnswer;
	}

    @Override
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        // The layout set here holds the radio group, buttons and text views looked up in onCreate.
        navDrawerActivityConfiguration.setMainLayout(R.layout.question);
        return navDrawerActivityConfiguration;
    }

    @Override
    String getWebAddress() {
        return "http://www.selfhelp-articles.example/articles_all.htm";
    }
}
