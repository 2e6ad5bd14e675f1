/*
 * Holds the library's shared values in one interface. These are string keys for stored settings
 * and diary entries, integer positions into lookup tables, generated Android resource ids for
 * strings, colors, arrays and drawables, and two boolean constants. Fields of an interface are
 * implicitly public, static and final, so any class that implements Constants can use these names
 * without qualifying them. Several arrays line up by position and are read side by side: the three
 * article tables by the article values 0 to 40, the audio tables by the audio values 0 to 92, the
 * two emotion tables by 0 to 17, and the two suggestion tables by 0 to 49. The int, boolean and
 * String literals here are compile-time constants, so Java copies their values into each class
 * that reads them, and those classes must be recompiled before a changed value reaches them.
 */
package com.lanmenix.generallibrary;

/**
 * Declares only fields and no methods. A class gets the names unqualified by implementing the
 * interface, or it can write Constants.NAME, as the suggestion tables near the end do. Because
 * every field is static, implementing the interface adds no per-object state.
 */
public interface Constants {
    //pref name for history
    public static final String HISTORY_PREF = "history";
    /**
     * Each key in this group is matched by its exact, case-sensitive text. Two constants whose
     * text is equal therefore address the same stored entry, however different their Java names
     * are.
     */
    public static final String DATE_CHOICE_PREF = "dateChoice";

    public static final String NO_HISTORY_PREF ="nohistory";
    /**
     * Keys ending in DiaryForm form a second set beside the plain keys. Each text differs from its
     * partner, for example "nohistory" against the DiaryForm key, so the two keys hold values that
     * are independent of each other.
     */
    public static final String NO_HISTORY_DIARY_FORM_PREF = "noHIstoryDiaryForm";

    public static final String IMAGE_PREF = "image";

    /**
     * The three fragment position keys differ only by the suffixes "design" and "history". They
     * are separate entries, so a position saved under one key is not seen through the other two.
     */
    public static final String FRAGMENT_POSITION_PREF ="fragmentposition";

    //pref name for design position
    public static final String FRAGMENT_POSITION_DESIGN_PREF ="fragmentpositiondesign";

    //pref name for history position
    public static final String FRAGMENT_POSITION_HISTORY_PREF ="fragmentpositionhistory";

    public static final String CHOICE_PREF = "choice";

    /**
     * NODIALOGHISTORY_PREF and NODIALOGTEST_PREF have different texts, and both differ from the
     * plain "nodialog" used further down. Setting one of these three leaves the other two
     * unchanged.
     */
    public static final String NODIALOGHISTORY_PREF ="nodialoghistory";

    public static final String NODIALOGTEST_PREF ="nodialogtest";

    //keys for options dialog
    public static final String OPT_ORDER = "order";
    public static final String OPT_SUGGESTIONS = "suggestions";
    public static final String OPT_CHOOSESTATEMENTS = "choosestatements";
    public static final String OPT_CHOOSEBACKUP = "choosebackup";
    /**
     * A value written through OPT_LIST sits under the text "background". Renaming the Java
     * constant keeps existing entries reachable, while editing the string moves future reads and
     * writes to a new entry.
     */
    public static final String OPT_LIST = "background";
    public static final String OPT_FRAME = "frame";
    public static final String OPT_COLOR = "color";
    public static final String OPT_STYLE = "style";
    public static final String OPT_SIZE = "size";
    public static final String OPT_NODATA = "nodata";
    public static final String OPT_REMINDER ="reminder";
    /**
     * The text "nodialog" is also the value of AUDIO_REMINDER further down. Both constants read
     * and write one shared entry, so setting either one changes what the other returns.
     */
    public static final String OPT_NODIALOG ="nodialog";
    public static final String OPT_HIDE ="hidetitle";
    public static final String OPT_VISUALLY_IMPAIRED ="visuallyimpaired";
    public static final String OPT_CUSTOMIZEEMOTIONS = "customizeemotions";
    public static final String OPT_CUSTOMIZEBELIEFS = "customizebeliefs";
    public static final String OPT_CUSTOMIZECHALLENGES = "customizechallenges";
    /**
     * The text "password" is also the value of PASSWORD_PREF near the resource section. Both names
     * therefore address one and the same stored entry.
     */
    public static final String OPT_PASSWORD = "password";
    public static final String OPT_HIDE_STATEMENTS ="hidestatements";
    public static final String OPT_SAVE = "save";
    /**
     * The text "nosavedialog" is also the value of DIARY_SAVE_REMINDER. Both constants name one
     * entry, so a change made through either name shows up through the other.
     */
    public static final String OPT_SAVE_REMINDER = "nosavedialog";

    /**
     * Most reminder keys below have their own text. The two exceptions are AUDIO_REMINDER and
     * DIARY_SAVE_REMINDER, which repeat the texts of OPT_NODIALOG and OPT_SAVE_REMINDER.
     */
    public static final String REMOVEADS_REMINDER_PREF = "removeads";
    public static final String SHOW_REMINDER_PREF = "show_reminder";
    public static final String SHOW_EXCEL_REMINDER_PREF = "show_excel_reminder";
    public static final String SHOW_WORRY_PREF = "showworry";
    public static final String NAVIGATION_REMINDER_PREF = "navigation_reminder";
    /**
     * Same text as OPT_NODIALOG, so this name and that option refer to one stored entry, not two.
     */
    public static final String AUDIO_REMINDER = "nodialog";
    public static final String BELIEFS_REMINDER = "beliefsReminder";
    public static final String SUGGESTIONS_REMINDER = "suggestionsReminder";
    /**
     * SUGGESTIONS_ORDER, "suggestionsorder", and SUGGESTIONS_REMINDER, "suggestionsReminder",
     * differ in wording and in letter case. They are separate keys.
     */
    public static final String SUGGESTIONS_ORDER = "suggestionsorder";
    public static final String TEST_REMINDER = "testReminder";
    /**
     * Same text as OPT_SAVE_REMINDER. A value stored under either name is returned under both.
     */
    public static final String DIARY_SAVE_REMINDER = "nosavedialog";
    public static final String DELETE_POINTS_REMINDER = "deletePointsReminder";
    public static final String ORDER_POINTS_REMINDER = "orderPointsReminder";

    /**
     * The NAV_ values hold literal English text in the code instead of resource ids, and some
     * contain spaces, such as "Cognitive Diary". Any comparison against them has to match this
     * exact spelling and case.
     */
    public static final String NAV_HOME = "Home";
    public static final String NAV_SUGGESTIONS = "Suggestions";
    public static final String NAV_TERMS_OF_USE = "Terms of Use";
    public static final String NAV_PASSWORD = "Password";
    public static final String NAV_DIARY = "Cognitive Diary";
    public static final String NAV_TEST = "Test";
    public static final String NAV_ABOUT_APP = "About App";
    public static final String NAV_ARTICLES = "Articles";
    public static final String NAV_COLORS = "Colors";
    public static final String NAV_FAQS = "FAQs";
    public static final String NAV_AUDIOS = "Audios";
    public static final String NAV_MORE_APPS = "More Apps";
    public static final String NAV_SHARE_APP = "Share App";
    public static final String NAV_ALL_SETTINGS = "All Settings";
    public static final String NAV_HISTORY_DESIGN = "History List Design";
    public static final String NAV_WORRY_BOX = "Worry Box";
    public static final String NAV_POINTS_LIST = "Points List";
    public static final String NAV_AFFIRMATION_LIST = "Affirmation List";
    public static final String NAV_CHALLENGE_LIST = "Challenge List";
    public static final String NAV_EMOTION_LIST = "Emotion List";
    public static final String NAV_IRRATIONAL_BELIEFS = "Irrational Beliefs List";
    /**
     * Each NAV_ text is distinct from every other one in the list. An equality check on one of
     * these strings therefore picks out at most one entry.
     */
    public static final String NAV_LOG_OUT = "Log Out";
    public static final String NAV_ACHIEVEMINT_FAQS = "AchieveMint FAQs";
    public static final String NAV_JOURNAL = "Journal";
    public static final String NAV_STATEMENTS = "Displayed Statements";
    public static final String NAV_AFFIRMATIONS = "Displayed Affirmations";
    public static final String NAV_USING_THIS_APP = "Using This App";
    public static final String NAV_DESIGN = "Design";
    public static final String NAV_PLAN = "Plan";
    public static final String NAV_SUGGESTIONS_LIST = "Suggestions List";
    public static final String NAV_REFERRALS = "Referrals";
    public static final String NAV_REMOVE_ADS = "Remove Ads";

    /**
     * COUNT_PREF and COUNT2_PREF are two independent counters under different keys. Neither key is
     * derived from the other.
     */
    public static final String COUNT_PREF = "count";
    public static final String COUNT2_PREF = "count2";
    public static final String POSITIVES_PREF = "positives";
    /**
     * POSITIVES_PREF and POSITIVES_DIARY_FORM_PREF are independent keys. Writing one does not
     * update the other; code that needs both to match has to write both.
     */
    public static final String POSITIVES_DIARY_FORM_PREF = "positivesDiaryForm";

    public static final String DATE_IN_MILLIS_PREF = "dateInMillis";

    /**
     * STATEMENT_PREFS, "statementPrefs", is a different text from STATEMENTS_PREF, "statements",
     * and from STATEMENTS_PREF_LISTVIEW, "statementsListView". The three names look alike but
     * refer to three separate entries.
     */
    public static final String STATEMENT_PREFS = "statementPrefs";

    //rewards prefs
    public static final String REWARDS_PREF = "rewards";
    public static final String COPING_TOOLS_PREF = "copingTools";
    public static final String DO_NOT_SAVE_INSTANCE = "donotsaveinstance";

    public static final String LIST_STEPS_DIARY_FORM_PREF = "listStepsDiaryForm";
    public static final String TODO_LIST_DIARY_FORM_PREF = "todoListDiaryForm";
    public static final String DONE_LIST_DIARY_FORM_PREF = "doneListDiaryForm";

    public static final String AFFIRMATION_PREF = "affirmation";
    public static final String AFFIRMATION_DIARY_FORM_PREF = "affirmationDiaryForm";
    public static final String STATEMENTS_PREF = "statements";
    public static final String EXAMPLES_PREF = "examples";
    public static final String CURRENT_WORRIES_PREF ="currentworries";
    /**
     * CHALLENGE_LIST_PREF, CHALLENGE_PREF and CHALLENGE_DIARY_FORM_PREF are three separate keys.
     * The same holds for the emotion trio that follows.
     */
    public static final String CHALLENGE_LIST_PREF = "challengeList";
    public static final String CHALLENGE_PREF = "challenge";
    public static final String CHALLENGE_DIARY_FORM_PREF = "challengeDiaryForm";
    public static final String EMOTION_LIST_PREF = "emotionList";
    public static final String EMOTION_LIST_DIARY_FORM_PREF = "emotionListDiaryForm";
    public static final String EMOTION_PREF = "emotion";
    /**
     * Three numbered belief slots are each stored under four keys: irrational, rational, and the
     * DiaryForm version of each. That makes twelve separate entries. Adding a fourth slot means
     * adding four new keys in the same pattern.
     */
    public static final String IRRATIONAL_BELIEF1_PREF = "irrationalBelief1";
    public static final String IRRATIONAL_BELIEF2_PREF = "irrationalBelief2";
    public static final String IRRATIONAL_BELIEF3_PREF = "irrationalBelief3";
    public static final String IRRATIONAL_BELIEF1_DIARY_FORM_PREF = "irrationalBelief1DiaryForm";
    public static final String IRRATIONAL_BELIEF2_DIARY_FORM_PREF = "irrationalBelief2DiaryForm";
    public static final String IRRATIONAL_BELIEF3_DIARY_FORM_PREF = "irrationalBelief3DiaryForm";
    public static final String RATIONAL_BELIEF1_PREF = "rationalBelief1";
    public static final String RATIONAL_BELIEF2_PREF = "rationalBelief2";
    public static final String RATIONAL_BELIEF3_PREF = "rationalBelief3";
    public static final String RATIONAL_BELIEF1_DIARY_FORM_PREF = "rationalBelief1DiaryForm";
    public static final String RATIONAL_BELIEF2_DIARY_FORM_PREF = "rationalBelief2DiaryForm";
    public static final String RATIONAL_BELIEF3_DIARY_FORM_PREF = "rationalBelief3DiaryForm";
    /**
     * POINTS_LIST_TEMP_PREF, "pointsListTemp", is separate from POINTS_PREF, "points", and from
     * CUSTOM_POINTS_LIST_PREF, "pointsList". Each of the three holds its own value.
     */
    public static final String POINTS_LIST_TEMP_PREF = "pointsListTemp";
    public static final String BELIEF_INTENSITY_PREF = "beliefIntensity";
    public static final String BELIEF_INTENSITY_DIARY_FORM_PREF = "beliefIntensityDiaryForm";
    /**
     * Intensity is split into irrational and rational keys, and each has a DiaryForm twin, giving
     * four separate entries.
     */
    public static final String RATIONAL_BELIEF_INTENSITY_PREF = "rationalBeliefIntensity";
    public static final String RATIONAL_BELIEF_INTENSITY_DIARY_FORM_PREF = "rationalBeliefIntensityDiaryForm";
    public static final String  TODO_TEMP_PREF = "todoTemp";
    /**
     * ENTRY_ID_PREF and ENTRY_ID_DIARY_FORM_PREF are distinct keys. ENTRYCHOICE_PREF,
     * "entrychoice", is a third entry and does not share text with either.
     */
    public static final String ENTRY_ID_PREF = "entryId";
public static final String TITLE_PREF = "title";

    public static final String TITLE_DIARY_FORM_PREF = "titleDiaryForm";

    public static final String DATE_IN_MILLIS_DIARY_FORM_PREF = "dateInMillisDiaryForm";
    /**
     * The three date keys, plain, DiaryForm and HistoryList, are separate entries. A value written
     * under one is not seen under the other two.
     */
    public static final String DATE_IN_MILLIS_HISTORY_LIST_PREF = "dateInMillisHistoryList";
    public static final String ENTRYCHOICE_PREF = "entrychoice";
    public static final String ENTRY_ID_DIARY_FORM_PREF = "entryIdDiaryForm";

    public static final String POINTS_PREF = "points";
    public static final String STATEMENTS_PREF_LISTVIEW ="statementsListView";

    /**
     * EDIT_PREF and REFUTE_FORM_PREF are plain keys with no DiaryForm partner.
     */
    public static final String EDIT_PREF = "edit";
    public static final String REFUTE_FORM_PREF = "refuteForm";
    public static final String CONTROLLABLE_PREF = "controllable";
    public static final String CONTROLLABLE_DIARY_FORM_PREF = "controllableDiaryForm";
    public static final String IMPORTANT_PREF = "important";
    /**
     * Lookups match the stored text exactly as written, not the constant name. Where saved data is
     * keyed by this text, the string has to stay unchanged for older entries to be found, while
     * the Java name can be renamed freely.
     */
    public static final String IMPORTANT_DIARY_FORM_PREF = "imporrtantDiaryForm";
    public static final String COPING_PREF = "coping";
    public static final String COPING_DIARY_FORM_PREF = "copingDiaryForm";
    /**
     * The SUDS keys come in three forms: SUDS, SUDS2 and SUDS2STR. Each form has a DiaryForm twin,
     * making six separate keys. SUDS2STR is its own entry and is not derived from SUDS2.
     */
    public static final String SUDS_PREF = "suds";
    public static final String SUDS_DIARY_FORM_PREF ="sudsDiaryForm";
    public static final String SUDS2_PREF = "suds2";
    public static final String SUDS2_DIARY_FORM_PREF ="suds2DiaryForm";
    public static final String SUDS2STR_PREF = "suds2Str";
    public static final String SUDS2STR_DIARY_FORM_PREF ="suds2StrDiaryForm";
    public static final String THOUGHTS_PREF = "thoughts";
    public static final String THOUGHTS_DIARY_FORM_PREF = "thoughtsDiaryForm";
    public static final String EVENT_PREF = "event";
    public static final String EVENT_DIARY_FORM_PREF = "eventDiaryForm";
    public static final String WORRY_PREF = "worry";
    public static final String WORRY_DIARY_FORM_PREF ="worryDiaryForm";
    /**
     * WORRY_COPING_PREF, "worrycoping", differs in case from its twin, "worryCopingDiaryForm". It
     * is also separate from COPING_PREF, "coping".
     */
    public static final String WORRY_COPING_PREF = "worrycoping";
    public static final String WORRY_COPING_DIARY_FORM_PREF = "worryCopingDiaryForm";
    public static final String SAVED_PREF = "saved";
    public static final String SITUATION_PREF = "situation";
    public static final String SITUATION_DIARY_FORM_PREF = "situationDiaryForm";
    public static final String QUESTION_PREF = "question";
    /**
     * QUESTION_ANSWER_PREF is its own key and is not built by appending to QUESTION_PREF at run
     * time. Renaming one of them leaves the other untouched.
     */
    public static final String QUESTION_ANSWER_PREF = "questionAnswer";
    public static final String FEEL_PREF = "feel";
    public static final String FEEL_DIARY_FORM_PREF = "feelDiaryForm";

    public static final String LIST_STEPS_PREF = "liststeps";
    public static final String TODO_LIST_PREF = "todoList";
    public static final String DONE_LIST_PREF = "doneList";

   /**
    * PACKAGE_PREF is the literal key "package". PACKAGE further down is an int resource id, so the
    * two hold different kinds of value even though their names are close.
    */
   public static final String PACKAGE_PREF = "package";

  public static final String PASSWORD_PREF = "password";
  /**
   * The examples values continue from HAPPINESS_EXAMPLES = 0 and SELFESTEEM_EXAMPLES = 1, which
   * are declared further down. COMPETENCE_EXAMPLES = 2 through PURPOSE_EXAMPLES = 10 match
   * positions 2 to 10 of EXAMPLES_ARRAYIDS, so position 2 is competenceArray. WORRY_EXAMPLES and
   * the sport values 11 to 20 have no entry in that array, which ends at position 10.
   */
  public static final int COMPETENCE_EXAMPLES = 2;
  public static final int RELATIONSHIPS_EXAMPLES = 3;
  public static final int SOCIAL_EXAMPLES = 4;
  public static final int APPEARANCE_EXAMPLES = 5;
  public static final int COMPETITIVE_EXAMPLES = 6;
  public static final int SPIRITUAL_EXAMPLES = 7;
  public static final int CREATIVE_EXAMPLES = 8;
  public static final int MOTIVATION_EXAMPLES = 9;
  public static final int PURPOSE_EXAMPLES = 10;
  public static final int WORRY_EXAMPLES = 11;
  public static final int SPORTPSYCH_EXAMPLES = 12;
  public static final int SPORTANXIETY_EXAMPLES = 13;
  public static final int SPORTNEGATIVITY_EXAMPLES = 14;
  public static final int SPORTDEMAND_EXAMPLES = 15;
  public static final int SPORTINTENSITY_EXAMPLES = 16;
  public static final int SPORTGENERALIZING_EXAMPLES = 17;
  public static final int SPORTMISTAKES_EXAMPLES = 18;
  public static final int SPORTEFFORT_EXAMPLES = 19;
  public static final int SPORTCOMPARISON_EXAMPLES = 20;
  /**
   * Article values 0 to 11 are here and continue from 12 to 40 near the end of the file. Each
   * value is a position in ARTICLETITLES_STRINGS, ARTICLE_STRINGS and ARTICLE_LINKS. For example,
   * CBT_ARTICLE = 8 selects R.string.cbt, R.string.cbtarticle and entry 8 of ARTICLE_LINKS.
   */
  public static final int NEGATIVITY_ARTICLE = 0;
    public static final int READMINDS_ARTICLE = 1;
    public static final int CATASTROPHE_ARTICLE = 2;
    public static final int SHOULDS_ARTICLE = 3;
    public static final int GENERALIZING_ARTICLE = 4;
    public static final int CONTROL_ARTICLE = 5;
    public static final int PERSONALIZING_ARTICLE = 6;
    public static final int EMOTION_ARTICLE =7 ;
    public static final int CBT_ARTICLE = 8;
    public static final int DIARY_ARTICLE = 9;
    public static final int PANIC_ARTICLE = 10;
    public static final int RELAXATION_ARTICLE = 11;
    /**
     * From this value on, the numbers are positions in the audio tables, not in the article
     * tables. The two ranges overlap: 12 is both LOVINGKINDNESS and EFFECTIVENESS_ARTICLE. An int
     * alone therefore does not say which table it belongs to, and the calling code must know that.
     */
    public static final int LOVINGKINDNESS = 12;
    /**
     * The audio values skip 13, 15, 21, 22, 25, 27, 34 and 35 here. Those positions belong to the
     * music and other values declared among the store and scene constants, so the whole audio
     * range 0 to 92 is spread across several blocks.
     */
    public static final int COMPASSION = 14;
    public static final int MINDFULBREATHING = 16;
    public static final int TENSEANDRELEASE = 17;
    public static final int MUSCLESCAN = 18;
    public static final int STRETCHING = 19;
    public static final int LOTUSFLOWER = 20;
    public static final int STARRYNIGHT = 23;
    public static final int SELFESTEEMTRAINRIDE = 24;
    public static final int SELFESTEEMFULL = 26;
    public static final int SPORTSMOTIVATION = 28;
    public static final int SPORTSINTENSITY = 29;
    public static final int SPORTSMINDFULNESS = 30;
    public static final int SPORTSIMAGERY = 31;
    public static final int FISHING = 32;
    public static final int PROGRESSIVE_MUSCLE = 33;
    /**
     * RELAXATION_ARTICLE_AUDIO = 36 is numbered separately from RELAXATION_ARTICLE = 11. Position
     * 36 gives relaxationarticleaudio_link and relaxationtitle, and its AUDIO_STRINGS entry is
     * R.string.relaxationarticle, the same id that ARTICLE_STRINGS holds at position 11.
     */
    public static final int RELAXATION_ARTICLE_AUDIO = 36;
    public static final int CBT_ARTICLE_AUDIO = 37;
    public static final int DIARY_ARTICLE_AUDIO = 38;
    public static final int CBTERRORS_AUDIO = 39;
    /**
     * MINDFUL_BREATH = 40 and MINDFULBREATHING = 16 are different positions. AUDIO_LINKS holds
     * breathing_link at both, and AUDIO_TITLES holds breathingtitle at both.
     */
    public static final int MINDFUL_BREATH = 40;
    /**
     * The numbered mindfulness tracks 1 to 20 sit at consecutive positions: MINDFULNESSn = 40 + n.
     * For example, MINDFULNESS1 = 41 selects mindfulness1_link, mindfulness1title and
     * mindfulness1transcript in the three audio tables.
     */
    public static final int MINDFULNESS1 = 41;
    public static final int MINDFULNESS2 = 42;
    public static final int MINDFULNESS3 = 43;
    public static final int MINDFULNESS4 = 44;
    public static final int MINDFULNESS5 = 45;
    public static final int MINDFULNESS6 = 46;
    public static final int MINDFULNESS7 = 47;
    public static final int MINDFULNESS8 = 48;
    public static final int MINDFULNESS9 = 49;
    public static final int MINDFULNESS10 = 50;
    public static final int MINDFULNESS11 = 51;
    public static final int MINDFULNESS12 = 52;
    public static final int MINDFULNESS13 = 53;
    public static final int MINDFULNESS14 = 54;
    public static final int MINDFULNESS15 = 55;
    public static final int MINDFULNESS16 = 56;
    public static final int MINDFULNESS17 = 57;
    public static final int MINDFULNESS18 = 58;
    public static final int MINDFULNESS19 = 59;
    public static final int MINDFULNESS20 = 60;
    public static final int RATIONALTHINKING = 61;
    public static final int CHANGEYOURSELF = 62;
    public static final int BALLOONMOTIVATION = 63;
    /**
     * SECRET_OF_HAPPINESS_ARTICLE_AUDIO = 64 has R.string.secretofhappinessarticle in
     * AUDIO_STRINGS. That is the id ARTICLE_STRINGS holds at HAPPINESS_ARTICLE = 23, so the audio
     * and article text share one resource.
     */
    public static final int SECRET_OF_HAPPINESS_ARTICLE_AUDIO = 64;
    public static final int TROPICAL_GARDEN = 65;
    /**
     * MINDFULNESS21 to MINDFULNESS36 follow the rule MINDFULNESSn = n + 46 and cover 67 to 82. The
     * rule jumps past 66, which is TROPICAL_GARDEN_MUSIC, so the +40 rule of the first twenty does
     * not carry over.
     */
    public static final int MINDFULNESS21 = 67;
    public static final int MINDFULNESS22 = 68;
    public static final int MINDFULNESS23 = 69;
    public static final int MINDFULNESS24 = 70;
    public static final int MINDFULNESS25 = 71;
    public static final int MINDFULNESS26 = 72;
    public static final int MINDFULNESS27 = 73;
    public static final int MINDFULNESS28 = 74;
    public static final int MINDFULNESS29 = 75;
    public static final int MINDFULNESS30 = 76;
    public static final int MINDFULNESS31 = 77;
    public static final int MINDFULNESS32 = 78;
    public static final int MINDFULNESS33 = 79;
    public static final int MINDFULNESS34 = 80;
    public static final int MINDFULNESS35 = 81;
    public static final int MINDFULNESS36 = 82;

    /**
     * Holds 31 labels: 16 named belief types at positions 0 to 15, then "Custom Belief 1" to
     * "Custom Belief 15" at 16 to 30. The named ones line up with CHALLENGE_ARRAYIDS by position.
     * For example, position 10 is "Generalizing" here and generalizingArray there.
     */
    public static final String[] DEFAULT_BELIEF_STRINGS = new String[] {"Positives",
            "Negative Evaluation of Self","Negative Evaluation of Others","Negative Evaluation of Situations",
            "Catastrophic Thinking",	"Shoulds",	"Mind-Reading Others",
            "Mind-Reading Expectation",	"Labeling Self",	"Labeling Others",	"Generalizing",	"Blaming",
            "Internal Control",	"External Control",	"Personalizing",	"Emotional Reasoning",
            "Custom Belief 1", "Custom Belief 2", "Custom Belief 3", "Custom Belief 4", "Custom Belief 5",
            "Custom Belief 6", "Custom Belief 7", "Custom Belief 8", "Custom Belief 9", "Custom Belief 10",
            "Custom Belief 11","Custom Belief 12","Custom Belief 13","Custom Belief 14","Custom Belief 15"};
    /**
     * Has 16 entries, one for each named label at positions 0 to 15 of DEFAULT_BELIEF_STRINGS.
     * Positions 16 to 30, the custom beliefs, have no array here. Reading a custom position from
     * this array throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] CHALLENGE_ARRAYIDS = new int[]{ R.array.positivesArray,
            R.array.negevalselfArray,  R.array.negevalotherArray,  R.array.negevalsitArray,
            R.array.catastrophicArray,  R.array.shouldsArray,  R.array.readmindselfArray,
            R.array.readmindotherArray,  R.array.labelselfArray,  R.array.labelotherArray,
            R.array.generalizingArray,  R.array.blamingArray,  R.array.internalArray,
            R.array.externalArray, R.array.personalizingArray,  R.array.emotreasonArray};
    /**
     * Has 11 entries, positions 0 to 10, matching HAPPINESS_EXAMPLES through PURPOSE_EXAMPLES. For
     * instance, SPIRITUAL_EXAMPLES = 7 picks spiritualArray.
     */
    public static final int[] EXAMPLES_ARRAYIDS = new int[]{ R.array.happinessArray,
            R.array.selfesteemArray,  R.array.competenceArray, R.array.relationshipsArray,
            R.array.socialArray,  R.array.appearanceArray, R.array.competitiveArray,
            R.array.spiritualArray,  R.array.creativeArray, R.array.motivationalArray,
            R.array.purposeArray};
    /**
     * Holds 18 array ids: six emotions times three strengths. They are ordered strong, moderate,
     * mild within each emotion, in the order anger, fear, sad, shame, confused, happy. Position =
     * 3 × emotion + strength, so sad (2) at moderate (1) is position 7, sadModerateArray.
     */
    public static final int[] EMOTIONS_ARRAYIDS = new int[] {R.array.angerStrongArray,
            R.array.angerModerateArray, R.array.angerMildArray,
            R.array.fearStrongArray, R.array.fearModerateArray, R.array.fearMildArray,
            R.array.sadStrongArray, R.array.sadModerateArray, R.array.sadMildArray,
            R.array.shameStrongArray, R.array.shameModerateArray, R.array.shameMildArray,
            R.array.confusedStrongArray, R.array.confusedModerateArray, R.array.confusedMildArray,
            R.array.happyStrongArray, R.array.happyModerateArray, R.array.happyMildArray
    };

    /**
     * Lines up with EMOTIONS_ARRAYIDS entry for entry, so position 7 is "sadmoderate" here and
     * sadModerateArray there. Adding, removing or reordering in one array without the other breaks
     * this pairing.
     */
    public static final String[] EMOTIONS_STRINGS = new String[]{"angerstrong", "angermoderate", "angermild",
            "fearstrong", "fearmoderate", "fearmild",
            "sadstrong", "sadmoderate", "sadmild",
            "shamestrong", "shamemoderate", "shamemild",
            "confusedstrong", "confusedmoderate", "confusedmild",
            "happystrong", "happymoderate", "happymild"
    };
    /**
     * Equals the length of EMOTIONS_ARRAYIDS and EMOTIONS_STRINGS, but it is written out as 18
     * rather than taken from either array. Changing the arrays therefore needs this number changed
     * by hand to match.
     */
    public static final int EMOTIONS_COUNT = 18;

    /**
     * Has 41 title ids at positions 0 to 40, one per article value, in the same order as
     * ARTICLE_STRINGS and ARTICLE_LINKS. For example, CHANGE_ARTICLE = 39 gives
     * R.string.changetitle. Adding an article means adding to all three arrays at the same
     * position.
     */
    public static final int[] ARTICLETITLES_STRINGS = { R.string.negativity,
            R.string.readminds,R.string.catastrophy,R.string.shoulds,
            R.string.generalizing,R.string.control,R.string.personalizing,
            R.string.emotion, R.string.cbt, R.string.diary,
            R.string.panictitle, R.string.relaxationtitle,R.string.effectivenesstitle,
            R.string.transcripttitle,
            R.string.cbterrorstitle, R.string.depressiontitle,
            R.string.depressionsadnesstitle,R.string.rewardstitle, R.string.testtitle,
            R.string.irrationaljealousytitle, R.string.yourjealousytitle,
            R.string.rejectiontitle, R.string.damagetitle, R.string.secretofhappinesstitle,
            R.string.happinessattitudetitle, R.string.sadnessstateofhappinesstitle,
            R.string.selfesteemarticletitle, R.string.exercisetitle,R.string.perfectionismtitle,
            R.string.worrytitle,R.string.stresstitle,R.string.sportpsychologytitle,
            R.string.intensitytitle,R.string.aboutevaluationtitle,
            R.string.excellencetitle, R.string.intrinsicmotivationtitle,
            R.string.goalsettingtitle, R.string.developingfocustitle, R.string.efficacytitle,
            R.string.changetitle,R.string.stressprimertitle };

    /**
     * Has 41 body-text ids, parallel to the title array. Position 13, TRANSCRIPT, holds
     * R.string.transcript, and position 18, TEST_INFO, holds R.string.testinfo. These two have no
     * "article" suffix, but they fill their slots the same way as the rest.
     */
    public static final int[] ARTICLE_STRINGS = { R.string.negativityarticle,
            R.string.readmindsarticle,R.string.catastrophyarticle,R.string.shouldsarticle,
            R.string.generalizingarticle,R.string.controlarticle,R.string.personalizingarticle,
            R.string.emotionsarticle, R.string.cbtarticle, R.string.diaryarticle,
            R.string.panicarticle, R.string.relaxationarticle,R.string.effectivenessarticle,
            R.string.transcript,
            R.string.cbterrorsarticle, R.string.depressionarticle,
            R.string.depressionsadnessarticle,R.string.rewardsarticle, R.string.testinfo,
            R.string.irrationaljealousyarticle, R.string.yourjealousyarticle,
            R.string.rejectionarticle, R.string.damagearticle, R.string.secretofhappinessarticle,
            R.string.happinessattitude, R.string.sadnessstateofhappiness,
            R.string.selfesteemarticle, R.string.exercisearticle,R.string.perfectionismarticle,
            R.string.worryarticle,R.string.stressarticle,R.string.sportpsychology,
            R.string.intensityarticle,R.string.aboutevaluationarticle,
            R.string.excellence, R.string.intrinsicmotivation,
            R.string.goalsetting, R.string.developingfocus, R.string.efficacy,
                                             R.string.changearticle,R.string.stressprimerarticle };

    /**
     * GOOGLE = 0 and AMAZON = 1 share their values with MEADOW and MEADOWMUSIC and with other
     * index constants. A stored or passed int is only meaningful alongside the context that says
     * which set it came from.
     */
    public static final int GOOGLE = 0;
    public static final int AMAZON = 1;

    /**
     * Each scene has a spoken position and a MUSIC position one higher: MEADOW 0 and 1, CABIN 2
     * and 3, and so on up to FOREST 8 and 9. In each pair the link and title differ, for example
     * meadowtitle against meadowtitlemusic. AUDIO_DRAWABLES and AUDIO_STRINGS repeat the same
     * image and text for both.
     */
    public static final int MEADOW = 0;
    public static final int MEADOWMUSIC = 1;
        public static final int CABIN = 2;
    public static final int CABINMUSIC = 3;
    public static final int FARM = 4;
        public static final int FARMMUSIC = 5;
    public static final int BEACH = 6;
        public static final int BEACHMUSIC = 7;
    public static final int FOREST = 8;
        public static final int FORESTMUSIC = 9;
    public static final int RAINBOW = 10;
        /**
         * ASSISTANCE = 11 and ASSISTANCE2 = 35 are separate positions. AUDIO_LINKS holds
         * assistance_link and AUDIO_TITLES holds assistance_title at both.
         */
        public static final int ASSISTANCE = 11;
    public static final int LOVINGKINDNESSMUSIC = 13;
        public static final int COMPASSIONMUSIC = 15;
    /**
     * TROPICAL_GARDEN_MUSIC = 66 is one above TROPICAL_GARDEN = 65, which is declared with the
     * mindfulness values. Both positions hold imagegarden in AUDIO_DRAWABLES and
     * tropicalgardenaudioinfo in AUDIO_STRINGS.
     */
    public static final int TROPICAL_GARDEN_MUSIC = 66;
        /**
         * MARKET shares the value 0 with MEADOW, GOOGLE, NEGATIVITY_ARTICLE and
         * HAPPINESS_EXAMPLES. No array in this file is tied to it by name.
         */
        public static final int MARKET = 0;

    public static final int LOTUSFLOWERMUSIC = 21;
        /**
         * BLACKBOARD = 22 picks blackboard_link, blackboardtitle and blackboardinfo. It has no
         * MUSIC partner.
         */
        public static final int BLACKBOARD = 22;

    public static final int SELFESTEEMTRAINRIDEMUSIC = 25;
        public static final int SELFESTEEMFULLMUSIC = 27;
    public static final int PROGRESSIVE_MUSCLE_MUSIC = 34;
        /**
         * These two values fill positions 0 and 1 of EXAMPLES_ARRAYIDS, happinessArray and
         * selfesteemArray. They complete the run that COMPETENCE_EXAMPLES = 2 starts above.
         */
        public static final int HAPPINESS_EXAMPLES = 0;
        public static final int SELFESTEEM_EXAMPLES = 1;


    /**
     * The icon constants copy R.drawable ids under shorter names. Pointing one at a different
     * drawable changes every user of that name at once.
     */
    public static final int NAV_ICON = R.drawable.navicon;
    public static final int ARTICLES_ICON = R.drawable.holoread;
    public static final int EDIT_ICON = R.drawable.holoedit;

    public static final int BACK_ICON = R.drawable.holoback;

    public static final int AUDIOS_ICON = R.drawable.holoaudios;


    public static final int POINTS_ICON = R.drawable.holostar;


    public static final int TEST_ICON = R.drawable.holotest;

    /**
     * The int constants from here on store resource ids, not the text itself. The actual string
     * has to be looked up through Android resources at run time.
     */
    public static final int APP_NAME=R.string.app_name;
    public static final int MOPUB_ID=R.string.mopub_id;
    public static final int AMAZON_ADS_KEY=R.string.amazon_ads_key;
    public static final int GOOGLELINK=R.string.googlelink;

    /**
     * ADSPACE and LOGGING are boolean compile-time constants. A branch guarded by a constant false
     * such as LOGGING may be left out of the compiled class entirely. Classes that read these
     * values keep the old value until they are recompiled.
     */
    public static final boolean ADSPACE = true;
    public static final boolean LOGGING = false;

    public static final int AMAZONLINK=R.string.amazonlink;

    public static final int GOOGLEEXCELLINK=R.string.googleexcellink;

    public static final int FLURRY=R.string.flurry;

    public static final int PACKAGE=R.string.packagename;

    public static final int INFOARTICLELIST=R.string.infoarticlelist;

    public static final int APPDIARYFORM=R.string.appdiaryform;

    /**
     * SUGGESTIONS is an int id of R.string.suggestionsclass. It is unrelated to NAV_SUGGESTIONS,
     * which holds literal text, and to SUGGESTIONS_STRINGS, which is an array.
     */
    public static final int SUGGESTIONS=R.string.suggestionsclass;
    public static final int DIARYFORM=R.string.diaryform;

    public static final int ABOUTLIST=R.string.aboutlist;
    public static final int APPABOUT=R.string.appabout;

    public static final int AUDIOLIST=R.string.audiolist;

    public static final int HISTORY=R.string.history;

    public static final int HOME=R.string.home;

    public static final int REMINDERKEY=R.string.reminder_key;
    public static final int NOTIFICATIONAUDIOKEY=R.string.notification_audio_key;
    public static final int DIARYNAME=R.string.diary_title;

    public static final int TESTFORM=R.string.testform;
    public static final int TEST=R.string.test;

    /**
     * SCALENAME1 to SCALENAME14 are fourteen separate string ids. No array in this file groups
     * them, so code that walks over them has to list each one itself.
     */
    public static final int SCALENAME1=R.string.scalename1;
    public static final int SCALENAME2=R.string.scalename2;
    public static final int SCALENAME3=R.string.scalename3;
    public static final int SCALENAME4=R.string.scalename4;
    public static final int SCALENAME5=R.string.scalename5;
    public static final int SCALENAME6=R.string.scalename6;
    public static final int SCALENAME7=R.string.scalename7;
    public static final int SCALENAME8=R.string.scalename8;
    public static final int SCALENAME9=R.string.scalename9;
    public static final int SCALENAME10=R.string.scalename10;
    public static final int SCALENAME11=R.string.scalename11;
    public static final int SCALENAME12=R.string.scalename12;
    public static final int SCALENAME13=R.string.scalename13;
    public static final int SCALENAME14=R.string.scalename14;


    /**
     * There are six color themes, 1 to 6. Each has LIGHT, MEDIUM and DARK backgrounds, a plain
     * RGBn that maps to the very_light background, a LIST color, a TEXT color and a TEXTSTANDARD
     * color. For example, RGB3 is R.color.background3_very_light, not background3.
     */
    public static final int RGB1LIGHT = R.color.background_light;
    public static final int RGB1MEDIUM = R.color.background_medium;
    public static final int RGB1DARK = R.color.background_dark;
    public static final int RGB1 = R.color.background_very_light;
    public static final int RGB1LIST = R.color.rgb1list;
    public static final int RGB2LIGHT = R.color.background2_light;
    public static final int RGB2MEDIUM = R.color.background2_medium;
    public static final int RGB2DARK = R.color.background2_dark;
    public static final int RGB2 = R.color.background2_very_light;
    public static final int RGB2LIST = R.color.rgb2list;
    public static final int RGB3LIGHT = R.color.background3_light;
    public static final int RGB3MEDIUM = R.color.background3_medium;
    public static final int RGB3DARK = R.color.background3_dark;
    public static final int RGB3 = R.color.background3_very_light;
    public static final int RGB3LIST = R.color.rgb3list;
    public static final int RGB4LIGHT = R.color.background4_light;
    public static final int RGB4MEDIUM = R.color.background4_medium;
    public static final int RGB4DARK = R.color.background4_dark;
    public static final int RGB4 = R.color.background4_very_light;
    public static final int RGB4LIST =  R.color.rgb4list;
    public static final int RGB5LIGHT = R.color.background5_light;
    public static final int RGB5MEDIUM = R.color.background5_medium;
    public static final int RGB5DARK = R.color.background5_dark;
    public static final int RGB5 = R.color.background5_very_light;
    public static final int RGB5LIST =  R.color.rgb5list;
    public static final int RGB6LIGHT = R.color.background6_light;
    public static final int RGB6MEDIUM = R.color.background6_medium;
    public static final int RGB6DARK = R.color.background6_dark;
    public static final int RGB6 = R.color.background6_very_light;
    public static final int RGB6LIST =  R.color.rgb6list;
    /**
     * The two impaired colors stand outside the six numbered themes. One is a background color and
     * one is a text color.
     */
    public static final int RGB_IMPAIRED_BLACK = R.color.rgbimpairedbackground;
    public static final int RGB_IMPAIRED_WHITE =  R.color.rgbimpairedtext;
    public static final int RGB1TEXT = R.color.rgb1text;
    public static final int RGB2TEXT = R.color.rgb2text;
    public static final int RGB3TEXT = R.color.rgb3text;
    public static final int RGB4TEXT = R.color.rgb4text;
    public static final int RGB5TEXT = R.color.rgb5text;
    public static final int RGB6TEXT = R.color.rgb6text;
    public static final int RGB1TEXTSTANDARD = R.color.rgb1textstandard;
    public static final int RGB2TEXTSTANDARD = R.color.rgb2textstandard;
    public static final int RGB3TEXTSTANDARD = R.color.rgb3textstandard;
    public static final int RGB4TEXTSTANDARD = R.color.rgb4textstandard;
    public static final int RGB5TEXTSTANDARD = R.color.rgb5textstandard;
    public static final int RGB6TEXTSTANDARD = R.color.rgb6textstandard;
    public static final int STATEMENTCOLOR =  R.color.statement_text;

    public static final int REWARDS_KEY = R.string.achievemint;

    /**
     * PREFSNAME, PREFSFILE, DATAFILE and BACKUPPREFS hold resource ids whose text comes from the
     * string resources. DATANAME instead holds the file name "data.db" directly in code.
     */
    public static final int PREFSNAME = R.string.prefs_name;
    public static final int PREFSFILE=R.string.prefs_file;
    public static final int DATAFILE=R.string.data_file;
    public static final int BACKUPPREFS=R.string.prefs;
    public static final String DATANAME = "data.db";


 /**
  * The four graphic text colors and the light, dark and white text colors are plain resource-id
  * aliases. Their actual color values are set in the color resources, not here.
  */
 public static final int TEXTGRAPHIC1 = R.color.text_graphic1;
 public static final int TEXTGRAPHIC2 = R.color.text_graphic2;
 public static final int TEXTGRAPHIC3 = R.color.text_graphic3;
 public static final int TEXTGRAPHIC4 = R.color.text_graphic4;
 public static final int TEXTLIGHT = R.color.text_light;
 public static final int TEXTDARK = R.color.text;
 public static final int TEXTWHITE = R.color.text_white;

 public static final int GOOGLESTR = R.string.app_title_google;
 public static final int AMAZONSTR = R.string.app_title_amazon;
 public static final int APP_TITLE = R.string.app_title;

/**
 * ASSISTANCE2 = 35 fills the audio position between PROGRESSIVE_MUSCLE_MUSIC = 34 and
 * RELAXATION_ARTICLE_AUDIO = 36.
 */
public static final int ASSISTANCE2 = 35;

public static final int TEST_NAME=R.string.test_name;
/**
 * The GRAPH_ string constants, including GRAPH_MIN_VALUE, GRAPH_MAX_VALUE and GRAPH_NUMBER_SCALES,
 * are ids of string resources and not the numbers themselves. Any numeric limit has to be read
 * from the resource text.
 */
public static final int GRAPH_SCALENAME1=R.string.graph_scalename1;
public static final int GRAPH_SCALENAME2=R.string.graph_scalename2;
public static final int GRAPH_SCALENAME3=R.string.graph_scalename3;
public static final int GRAPH_MIN_VALUE=R.string.graph_min_value;
public static final int GRAPH_MAX_VALUE=R.string.graph_max_value;
public static final int GRAPH_NUMBER_SCALES=R.string.graph_number_scales;
public static final int GRAPH_LABEL_COLOR=R.color.graph_label_color;
public static final int GRAPH_LINE_COLOR=R.color.graph_line_color;

    /**
     * Has 41 address strings at positions 0 to 40, parallel to ARTICLETITLES_STRINGS and
     * ARTICLE_STRINGS. CHANGE_ARTICLE = 39 selects entry 39 here along with changetitle and
     * changearticle there. Unlike those two arrays, these are literal strings and not resource
     * ids.
     */
    public static final String[] ARTICLE_LINKS = new String[]{"http://www.selfhelp-articles.example/articles/negativity.htm",
            "http://www.selfhelp-articles.example/articles/readminds.htm",
            "http://www.selfhelp-articles.example/articles/catastrophe.htm",
            "http://www.selfhelp-articles.example/articles/shoulds.htm",
            "http://www.selfhelp-articles.example/articles/generalizing.htm",
            "http://www.selfhelp-articles.example/articles/locusofcontrol.htm",
            "http://www.selfhelp-articles.example/articles/meanpeople.htm",
            "http://www.selfhelp-articles.example/articles/emotionalreasoning.htm",
            "http://www.selfhelp-articles.example/articles/cbt.htm",
            "http://www.selfhelp-articles.example/articles/cognitive_diary.htm",
            "http://www.selfhelp-articles.example/articles/panic.htm",
            "http://www.selfhelp-articles.example/articles/relaxation.htm",
            "http://www.selfhelp-articles.example/articles/effectiveness_cbt.htm",
            "http://www.selfhelp-articles.example/articles_all.htm",
            "http://www.selfhelp-articles.example/articles/cbterrors.htm",
            "http://www.selfhelp-articles.example/articles/whatisdepression.htm",
            "http://www.selfhelp-articles.example/articles/depression1.htm",
            "http://www.selfhelp-articles.example/articles/intrinsic_motivation.htm",
            "http://www.selfhelp-articles.example",
            "http://www.selfhelp-articles.example/articles/irrationaljealousy.htm",
            "http://www.selfhelp-articles.example/articles/your_jealousy2.htm",
            "http://www.selfhelp-articles.example/articles/fear_of_rejection.htm",
            "http://www.selfhelp-articles.example/articles/jealousy_damage.htm",
            "http://www.selfhelp-articles.example/articles/secret_of_happiness.htm",
            "http://www.selfhelp-articles.example/articles/happiness1.htm",
            "http://www.selfhelp-articles.example/articles/sadness_happiness.htm",
            "http://www.selfhelp-articles.example/articles/selfesteem.htm",
            "http://www.selfhelp-articles.example/articles/selfesteemexercise.htm",
            "http://www.selfhelp-articles.example/articles/mistakes.htm",
            "http://www.selfhelp-articles.example/articles/worry.htm",
            "http://www.selfhelp-articles.example/articles/stress.htm",
            "http://www.selfhelp-articles.example/articles/sports_psychology.htm",
            "http://www.selfhelp-articles.example/articles/intensity.htm",
            "http://www.selfhelp-articles.example/articles/intensity.htm",
            "http://www.selfhelp-articles.example/articles/excellence.htm",
            "http://www.selfhelp-articles.example/articles/intrinsic_motivation.htm",
            "http://www.selfhelp-articles.example/articles/guide_to_goals.htm",
            "http://www.selfhelp-articles.example/articles/focus.htm",
            "http://www.selfhelp-articles.example/articles/self-efficacy2.htm",
            "http://www.selfhelp-articles.example/articles/change.htm",
            "http://www.selfhelp-articles.example/articles/stressbiology.htm"};

    /**
     * Has 93 link ids at positions 0 to 92; the audio index values cover that whole range. The
     * trailing comma before the closing brace is legal in a Java array initializer and adds no
     * extra element. For example, SUGGESTIONS_50_EXPOSURE_METHODS = 92 picks suggestions50_6link,
     * the last entry.
     */
    public static final int[] AUDIO_LINKS = new int[]{R.string.meadow_link,
            R.string.meadow_music_link, R.string.cabin_link,
            R.string.cabin_music_link, R.string.farm_link,
            R.string.farm_music_link, R.string.beach_link,
            R.string.beach_music_link, R.string.forest_link,
            R.string.forest_music_link, R.string.rainbow_link,
            R.string.assistance_link, R.string.loving_kindness_link,
            R.string.loving_kindness_music_link, R.string.compassion_link,
            R.string.compassion_music_link, R.string.breathing_link,
            R.string.tenseandrelease_link, R.string.musclescan_link,
            R.string.stretching_link, R.string.lotusflower_link,
            R.string.lotusflower_music_link, R.string.blackboard_link,
            R.string.starrynight_link, R.string.selfesteemtrain_link,
            R.string.selfesteemtrainmusic_link, R.string.selfesteemfull_link,
            R.string.selfesteemfullmusic_link, R.string.sportmotivation_link,
            R.string.sportintensity_link, R.string.sportmindfulness_link,
            R.string.sportimagery_link, R.string.fishing_link,
            R.string.progressivemuscle_link, R.string.progressivemusclemusic_link,
            R.string.assistance_link, R.string.relaxationarticleaudio_link,
            R.string.cbtarticleaudio_link, R.string.diaryarticleaudio_link,
            R.string.cbterrorsarticleaudio_link, R.string.breathing_link,
            R.string.mindfulness1_link, R.string.mindfulness2_link,
            R.string.mindfulness3_link, R.string.mindfulness4_link,
            R.string.mindfulness5_link, R.string.mindfulness6_link,
            R.string.mindfulness7_link, R.string.mindfulness8_link,
            R.string.mindfulness9_link, R.string.mindfulness10_link,
            R.string.mindfulness11_link, R.string.mindfulness12_link,
            R.string.mindfulness13_link, R.string.mindfulness14_link,
            R.string.mindfulness15_link, R.string.mindfulness16_link,
            R.string.mindfulness17_link, R.string.mindfulness18_link,
            R.string.mindfulness19_link, R.string.mindfulness20_link,
            R.string.rationalthinkingaudio_link, R.string.changeyourselfaudio_link,
            R.string.balloonmotivationaudio_link, R.string.secretofhappinessaudio_link,
            R.string.tropicalgardenaudio_link, R.string.tropicalgardenaudio_music_link,
            R.string.mindfulness21_link, R.string.mindfulness22_link,
            R.string.mindfulness23_link, R.string.mindfulness24_link,
            R.string.mindfulness25_link, R.string.mindfulness26_link,
            R.string.mindfulness27_link, R.string.mindfulness28_link,
            R.string.mindfulness29_link, R.string.mindfulness30_link,
            R.string.mindfulness31_link, R.string.mindfulness32_link,
            R.string.mindfulness33_link, R.string.mindfulness34_link,
            R.string.mindfulness35_link, R.string.mindfulness36_link,
            R.string.understanding1_link, R.string.understanding2_link,
            R.string.understanding3_link, R.string.suggestions50_link,
            R.string.suggestions50_1link, R.string.suggestions50_2link,
            R.string.suggestions50_3link, R.string.suggestions50_4link,
            R.string.suggestions50_5link, R.string.suggestions50_6link,
};

    /**
     * Gives the image for each audio position, and many positions share one drawable. Positions 0
     * and 1, MEADOW and MEADOWMUSIC, both use imagemeadow, and positions 65 and 66, the tropical
     * garden pair, both use imagegarden.
     */
    public static final int[] AUDIO_DRAWABLES = new int[]{R.drawable.imagemeadow,
            R.drawable.imagemeadow, R.drawable.imagecabin,
            R.drawable.imagecabin, R.drawable.imagefarm,
            R.drawable.imagefarm, R.drawable.imagebeach,
            R.drawable.imagebeach, R.drawable.imageforest,
            R.drawable.imageforest, R.drawable.imagerainbow,
            R.drawable.imageassistance, R.drawable.templeimage,
            R.drawable.templeimage, R.drawable.templeimage,
            R.drawable.templeimage, R.drawable.imageassistance,
            R.drawable.imageassistance, R.drawable.imageassistance,
            R.drawable.imageassistance, R.drawable.lotusflowerimage,
            R.drawable.lotusflowerimage, R.drawable.imageselfesteem,
            R.drawable.imagestars, R.drawable.imageselfesteem,
            R.drawable.imageselfesteem, R.drawable.imageselfesteem,
            R.drawable.imageselfesteem, R.drawable.imageassistance,
            R.drawable.imagerainbow, R.drawable.imagefarm,
            R.drawable.imageselfesteem, R.drawable.imagefishing,
            R.drawable.imageassistance, R.drawable.imageassistance,
            R.drawable.imageassistance, R.drawable.imageassistance,
            R.drawable.imageselfesteem, R.drawable.imageselfesteem,
            R.drawable.imageselfesteem, R.drawable.imageassistance,
            R.drawable.templeimage, R.drawable.templeimage,
            R.drawable.templeimage, R.drawable.templeimage,
            R.drawable.templeimage, R.drawable.templeimage,
            R.drawable.templeimage, R.drawable.templeimage,
            R.drawable.templeimage, R.drawable.templeimage,
            R.drawable.templeimage, R.drawable.templeimage,
            R.drawable.templeimage, R.drawable.templeimage,
            R.drawable.templeimage, R.drawable.templeimage,
            R.drawable.templeimage, R.drawable.templeimage,
            R.drawable.templeimage, R.drawable.templeimage,
            R.drawable.imageassistance, R.drawable.imageassistance,
            R.drawable.imageassistance, R.drawable.imageassistance,
            R.drawable.imagegarden, R.drawable.imagegarden,
            R.drawable.templeimage, R.drawable.templeimage,
            R.drawable.templeimage, R.drawable.templeimage,
            R.drawable.templeimage, R.drawable.templeimage,
            R.drawable.templeimage, R.drawable.templeimage,
            R.drawable.templeimage, R.drawable.templeimage,
            R.drawable.templeimage, R.drawable.templeimage,
            R.drawable.templeimage, R.drawable.templeimage,
            R.drawable.templeimage, R.drawable.templeimage,
            R.drawable.templeimage, R.drawable.templeimage,
            R.drawable.templeimage, R.drawable.imageassistance,
            R.drawable.imageassistance, R.drawable.imageassistance,
            R.drawable.imageassistance, R.drawable.imageassistance,
            R.drawable.imageassistance, R.drawable.imageassistance,

    };

    /**
     * Gives the description or transcript id for each audio position, in the order of AUDIO_LINKS.
     * Positions 36 to 39 reuse the article texts relaxationarticle, cbtarticle, diaryarticle and
     * cbterrorsarticle. These are the ids ARTICLE_STRINGS holds at 11, 8, 9 and 14, so editing
     * those resources changes both views.
     */
    public static final int[] AUDIO_STRINGS = new int[]{R.string.meadow,R.string.meadow,
            R.string.cabin,R.string.cabin,R.string.farm,R.string.farm,R.string.beach,
            R.string.beach,R.string.forest,R.string.forest,R.string.emotiontraininginfo,
            R.string.assistance,R.string.lovingkindness,R.string.lovingkindness,R.string.compassion,
            R.string.compassion,R.string.breathing,R.string.tenseandrelease,R.string.musclescan,R.string.stretching,
            R.string.lotusflower,R.string.lotusflower,R.string.blackboardinfo,R.string.starrynightinfo,R.string.assistanceinfo,
            R.string.assistanceinfo,R.string.selfesteemfullinfo,R.string.selfesteemfullinfo,R.string.sportmotivationinfo,
            R.string.sportsemotiontraininginfo,R.string.sportsmindfulnessinfo,R.string.sportimageryinfo,R.string.fishing,
    R.string.progressivemuscle,R.string.progressivemuscle,R.string.assistanceinfo, R.string.relaxationarticle,
            R.string.cbtarticle, R.string.diaryarticle,
            R.string.cbterrorsarticle, R.string.breathing,
            R.string.mindfulness1transcript, R.string.mindfulness2transcript,
            R.string.mindfulness3transcript, R.string.mindfulness4transcript,
            R.string.mindfulness5transcript, R.string.mindfulness6transcript,
            R.string.mindfulness7transcript, R.string.mindfulness8transcript,
            R.string.mindfulness9transcript, R.string.mindfulness10transcript,
            R.string.mindfulness11transcript, R.string.mindfulness12transcript,
            R.string.mindfulness13transcript, R.string.mindfulness14transcript,
            R.string.mindfulness15transcript, R.string.mindfulness16transcript,
            R.string.mindfulness17transcript, R.string.mindfulness18transcript,
            R.string.mindfulness19transcript, R.string.mindfulness20transcript,
            R.string.rationalthinkingaudioinfo, R.string.changeyourselfaudioinfo,
            R.string.balloonmotivationaudioinfo,
            R.string.secretofhappinessarticle,
            R.string.tropicalgardenaudioinfo, R.string.tropicalgardenaudioinfo,
            R.string.mindfulness21transcript,
            R.string.mindfulness22transcript,
            R.string.mindfulness23transcript,
            R.string.mindfulness24transcript,
            R.string.mindfulness25transcript,
            R.string.mindfulness26transcript,
            R.string.mindfulness27transcript,
            R.string.mindfulness28transcript,
            R.string.mindfulness29transcript,
            R.string.mindfulness30transcript,
            R.string.mindfulness31transcript,
            R.string.mindfulness32transcript,
            R.string.mindfulness33transcript,
            R.string.mindfulness34transcript,
            R.string.mindfulness35transcript,
            R.string.mindfulness36transcript,
            R.string.understanding1transcript,
            R.string.understanding2transcript,
            R.string.understanding3transcript,
            R.string.suggestions50info,
            R.string.suggestions50info, R.string.suggestions50info, R.string.suggestions50info,
            R.string.suggestions50info, R.string.suggestions50info, R.string.suggestions50info,
            };

    /**
     * Gives the title id for each audio position, in the same order as AUDIO_LINKS. MUSIC
     * positions carry their own music title, for example lovingkindnesstitlemusic at 13. Positions
     * 86 to 92 run through suggestions50title and suggestions50title1 to suggestions50title6.
     */
    public static final int[] AUDIO_TITLES = new int[]{R.string.meadowtitle,
            R.string.meadowtitlemusic,R.string.cabintitle,R.string.cabintitlemusic,
            R.string.farmtitle,R.string.farmtitlemusic,R.string.beachtitle,
            R.string.beachtitlemusic,R.string.foresttitle,R.string.foresttitlemusic,
            R.string.emotiontitle,R.string.assistance_title,R.string.lovingkindnesstitle,
            R.string.lovingkindnesstitlemusic,R.string.compassiontitle,R.string.compassiontitlemusic,
            R.string.breathingtitle,R.string.tenseandreleasetitle,R.string.musclescantitle,
            R.string.stretchingtitle,R.string.lotusflowertitle,R.string.lotusflowertitlemusic,
            R.string.blackboardtitle,R.string.starrynighttitle,R.string.selfesteemtraintitle,
            R.string.selfesteemtrainmusictitle,R.string.selfesteemfulltitle,R.string.selfesteemfullmusictitle,
            R.string.sportmotivationaudiotitle,R.string.sportsemotiontrainingtitle,R.string.sportsmindfulnesstitle,
            R.string.sportimageryaudiotitle,R.string.fishingtitle,R.string.progressivemuscletitle,R.string.progressivemuscletitlemusic,
            R.string.assistance_title,R.string.relaxationtitle,R.string.cbttitle,
            R.string.cognitivediarytitle, R.string.cbterrorstitle,
            R.string.breathingtitle,R.string.mindfulness1title, R.string.mindfulness2title,
            R.string.mindfulness3title, R.string.mindfulness4title,R.string.mindfulness5title,
            R.string.mindfulness6title, R.string.mindfulness7title,R.string.mindfulness8title,
            R.string.mindfulness9title, R.string.mindfulness10title,R.string.mindfulness11title,
            R.string.mindfulness12title, R.string.mindfulness13title,R.string.mindfulness14title,
            R.string.mindfulness15title, R.string.mindfulness16title,R.string.mindfulness17title,
            R.string.mindfulness18title, R.string.mindfulness19title,R.string.mindfulness20title,
            R.string.rationalthinkingtitle, R.string.changeyourselftitle,
            R.string.balloonmotivationtitle, R.string.secretofhappinesstitle,R.string.tropicalgardentitle,R.string.tropicalgardentitlemusic,
            R.string.mindfulness21title,
            R.string.mindfulness22title,R.string.mindfulness23title,
            R.string.mindfulness24title, R.string.mindfulness25title,
            R.string.mindfulness26title, R.string.mindfulness27title,
            R.string.mindfulness28title, R.string.mindfulness29title,
            R.string.mindfulness30title, R.string.mindfulness31title,
            R.string.mindfulness32title, R.string.mindfulness33title,
            R.string.mindfulness34title, R.string.mindfulness35title,
            R.string.mindfulness36title,
            R.string.understanding1title,
            R.string.understanding2title,R.string.understanding3title,
            R.string.suggestions50title,
            R.string.suggestions50title1,
            R.string.suggestions50title2,R.string.suggestions50title3,R.string.suggestions50title4,
            R.string.suggestions50title5,R.string.suggestions50title6,
    };

    /**
     * Holds 28 drawables in five bands: 5 none, 5 mild, 5 moderate, 5 high and 8 severe. Within
     * each band the entries go from bar1 upward. The severe band alone runs to bar8.
     */
    public static final int[] TEST_RESULTS_BAR = new int[]{R.drawable.bar1none,
            R.drawable.bar2none, R.drawable.bar3none,
            R.drawable.bar4none, R.drawable.bar5none,
            R.drawable.bar1mild, R.drawable.bar2mild, R.drawable.bar3mild,
            R.drawable.bar4mild, R.drawable.bar5mild,
            R.drawable.bar1moderate, R.drawable.bar2moderate, R.drawable.bar3moderate,
            R.drawable.bar4moderate, R.drawable.bar5moderate,
            R.drawable.bar1high, R.drawable.bar2high, R.drawable.bar3high,
            R.drawable.bar4high, R.drawable.bar5high,
            R.drawable.bar1severe, R.drawable.bar2severe, R.drawable.bar3severe,
            R.drawable.bar4severe, R.drawable.bar5severe, R.drawable.bar6severe,
            R.drawable.bar7severe, R.drawable.bar8severe};

    /**
     * SUGGESTION1 to SUGGESTION50 are string ids collected in order into SUGGESTIONS_STRINGS.
     */
    public static final int SUGGESTION1 = R.string.suggestion1;
    public static final int SUGGESTION2 = R.string.suggestion2;
    public static final int SUGGESTION3 = R.string.suggestion3;
    public static final int SUGGESTION4 = R.string.suggestion4;
    public static final int SUGGESTION5 = R.string.suggestion5;
    public static final int SUGGESTION6 = R.string.suggestion6;
    public static final int SUGGESTION7 = R.string.suggestion7;
    public static final int SUGGESTION8 = R.string.suggestion8;
    public static final int SUGGESTION9 = R.string.suggestion9;
    public static final int SUGGESTION10 = R.string.suggestion10;
    public static final int SUGGESTION11 = R.string.suggestion11;
    public static final int SUGGESTION12 = R.string.suggestion12;
    public static final int SUGGESTION13 = R.string.suggestion13;
    public static final int SUGGESTION14 = R.string.suggestion14;
    public static final int SUGGESTION15 = R.string.suggestion15;
    public static final int SUGGESTION16 = R.string.suggestion16;
    public static final int SUGGESTION17 = R.string.suggestion17;
    public static final int SUGGESTION18 = R.string.suggestion18;
    public static final int SUGGESTION19 = R.string.suggestion19;
    public static final int SUGGESTION20 = R.string.suggestion20;
    public static final int SUGGESTION21 = R.string.suggestion21;
    public static final int SUGGESTION22 = R.string.suggestion22;
    public static final int SUGGESTION23 = R.string.suggestion23;
    public static final int SUGGESTION24 = R.string.suggestion24;
    public static final int SUGGESTION25 = R.string.suggestion25;
    public static final int SUGGESTION26 = R.string.suggestion26;
    public static final int SUGGESTION27 = R.string.suggestion27;
    public static final int SUGGESTION28 = R.string.suggestion28;
    public static final int SUGGESTION29 = R.string.suggestion29;
    public static final int SUGGESTION30 = R.string.suggestion30;
    public static final int SUGGESTION31 = R.string.suggestion31;
    public static final int SUGGESTION32 = R.string.suggestion32;
    public static final int SUGGESTION33 = R.string.suggestion33;
    public static final int SUGGESTION34 = R.string.suggestion34;
    public static final int SUGGESTION35 = R.string.suggestion35;
    public static final int SUGGESTION36 = R.string.suggestion36;
    public static final int SUGGESTION37 = R.string.suggestion37;
    public static final int SUGGESTION38 = R.string.suggestion38;
    public static final int SUGGESTION39 = R.string.suggestion39;
    public static final int SUGGESTION40 = R.string.suggestion40;
    public static final int SUGGESTION41 = R.string.suggestion41;
    public static final int SUGGESTION42 = R.string.suggestion42;
    public static final int SUGGESTION43 = R.string.suggestion43;
    public static final int SUGGESTION44 = R.string.suggestion44;
    public static final int SUGGESTION45 = R.string.suggestion45;
    public static final int SUGGESTION46 = R.string.suggestion46;
    public static final int SUGGESTION47 = R.string.suggestion47;
    public static final int SUGGESTION48 = R.string.suggestion48;
    public static final int SUGGESTION49 = R.string.suggestion49;
    public static final int SUGGESTION50 = R.string.suggestion50;

    /**
     * The DEFINITION ids, 1 to 50, are not gathered into any array in this file. Code that needs
     * the definition for suggestion n has to reference the matching constant directly.
     */
    public static final int SUGGESTION1DEFINITION = R.string.suggestion1definition;
    public static final int SUGGESTION2DEFINITION = R.string.suggestion2definition;
    public static final int SUGGESTION3DEFINITION = R.string.suggestion3definition;
    public static final int SUGGESTION4DEFINITION = R.string.suggestion4definition;
    public static final int SUGGESTION5DEFINITION = R.string.suggestion5definition;
    public static final int SUGGESTION6DEFINITION = R.string.suggestion6definition;
    public static final int SUGGESTION7DEFINITION = R.string.suggestion7definition;
    public static final int SUGGESTION8DEFINITION = R.string.suggestion8definition;
    public static final int SUGGESTION9DEFINITION = R.string.suggestion9definition;
    public static final int SUGGESTION10DEFINITION = R.string.suggestion10definition;
    public static final int SUGGESTION11DEFINITION = R.string.suggestion11definition;
    public static final int SUGGESTION12DEFINITION = R.string.suggestion12definition;
    public static final int SUGGESTION13DEFINITION = R.string.suggestion13definition;
    public static final int SUGGESTION14DEFINITION = R.string.suggestion14definition;
    public static final int SUGGESTION15DEFINITION = R.string.suggestion15definition;
    public static final int SUGGESTION16DEFINITION = R.string.suggestion16definition;
    public static final int SUGGESTION17DEFINITION = R.string.suggestion17definition;
    public static final int SUGGESTION18DEFINITION = R.string.suggestion18definition;
    public static final int SUGGESTION19DEFINITION = R.string.suggestion19definition;
    public static final int SUGGESTION20DEFINITION = R.string.suggestion20definition;
    public static final int SUGGESTION21DEFINITION = R.string.suggestion21definition;
    public static final int SUGGESTION22DEFINITION = R.string.suggestion22definition;
    public static final int SUGGESTION23DEFINITION = R.string.suggestion23definition;
    public static final int SUGGESTION24DEFINITION = R.string.suggestion24definition;
    public static final int SUGGESTION25DEFINITION = R.string.suggestion25definition;
    public static final int SUGGESTION26DEFINITION = R.string.suggestion26definition;
    public static final int SUGGESTION27DEFINITION = R.string.suggestion27definition;
    public static final int SUGGESTION28DEFINITION = R.string.suggestion28definition;
    public static final int SUGGESTION29DEFINITION = R.string.suggestion29definition;
    public static final int SUGGESTION30DEFINITION = R.string.suggestion30definition;
    public static final int SUGGESTION31DEFINITION = R.string.suggestion31definition;
    public static final int SUGGESTION32DEFINITION = R.string.suggestion32definition;
    public static final int SUGGESTION33DEFINITION = R.string.suggestion33definition;
    public static final int SUGGESTION34DEFINITION = R.string.suggestion34definition;
    public static final int SUGGESTION35DEFINITION = R.string.suggestion35definition;
    public static final int SUGGESTION36DEFINITION = R.string.suggestion36definition;
    public static final int SUGGESTION37DEFINITION = R.string.suggestion37definition;
    public static final int SUGGESTION38DEFINITION = R.string.suggestion38definition;
    public static final int SUGGESTION39DEFINITION = R.string.suggestion39definition;
    public static final int SUGGESTION40DEFINITION = R.string.suggestion40definition;
    public static final int SUGGESTION41DEFINITION = R.string.suggestion41definition;
    public static final int SUGGESTION42DEFINITION = R.string.suggestion42definition;
    public static final int SUGGESTION43DEFINITION = R.string.suggestion43definition;
    public static final int SUGGESTION44DEFINITION = R.string.suggestion44definition;
    public static final int SUGGESTION45DEFINITION = R.string.suggestion45definition;
    public static final int SUGGESTION46DEFINITION = R.string.suggestion46definition;
    public static final int SUGGESTION47DEFINITION = R.string.suggestion47definition;
    public static final int SUGGESTION48DEFINITION = R.string.suggestion48definition;
    public static final int SUGGESTION49DEFINITION = R.string.suggestion49definition;
    public static final int SUGGESTION50DEFINITION = R.string.suggestion50definition;
    /**
     * The TITLE ids, 1 to 50, are collected in order into SUGGESTIONS_TITLE_STRINGS.
     */
    public static final int SUGGESTION1TITLE = R.string.suggestion1title;
    public static final int SUGGESTION2TITLE = R.string.suggestion2title;
    public static final int SUGGESTION3TITLE = R.string.suggestion3title;
    public static final int SUGGESTION4TITLE = R.string.suggestion4title;
    public static final int SUGGESTION5TITLE = R.string.suggestion5title;
    public static final int SUGGESTION6TITLE = R.string.suggestion6title;
    public static final int SUGGESTION7TITLE = R.string.suggestion7title;
    public static final int SUGGESTION8TITLE = R.string.suggestion8title;
    public static final int SUGGESTION9TITLE = R.string.suggestion9title;
    public static final int SUGGESTION10TITLE = R.string.suggestion10title;
    public static final int SUGGESTION11TITLE = R.string.suggestion11title;
    public static final int SUGGESTION12TITLE = R.string.suggestion12title;
    public static final int SUGGESTION13TITLE = R.string.suggestion13title;
    public static final int SUGGESTION14TITLE = R.string.suggestion14title;
    public static final int SUGGESTION15TITLE = R.string.suggestion15title;
    public static final int SUGGESTION16TITLE = R.string.suggestion16title;
    public static final int SUGGESTION17TITLE = R.string.suggestion17title;
    public static final int SUGGESTION18TITLE = R.string.suggestion18title;
    public static final int SUGGESTION19TITLE = R.string.suggestion19title;
    public static final int SUGGESTION20TITLE = R.string.suggestion20title;
    public static final int SUGGESTION21TITLE = R.string.suggestion21title;
    public static final int SUGGESTION22TITLE = R.string.suggestion22title;
    public static final int SUGGESTION23TITLE = R.string.suggestion23title;
    public static final int SUGGESTION24TITLE = R.string.suggestion24title;
    public static final int SUGGESTION25TITLE = R.string.suggestion25title;
    public static final int SUGGESTION26TITLE = R.string.suggestion26title;
    public static final int SUGGESTION27TITLE = R.string.suggestion27title;
    public static final int SUGGESTION28TITLE = R.string.suggestion28title;
    public static final int SUGGESTION29TITLE = R.string.suggestion29title;
    public static final int SUGGESTION30TITLE = R.string.suggestion30title;
    public static final int SUGGESTION31TITLE = R.string.suggestion31title;
    public static final int SUGGESTION32TITLE = R.string.suggestion32title;
    public static final int SUGGESTION33TITLE = R.string.suggestion33title;
    public static final int SUGGESTION34TITLE = R.string.suggestion34title;
    public static final int SUGGESTION35TITLE = R.string.suggestion35title;
    public static final int SUGGESTION36TITLE = R.string.suggestion36title;
    public static final int SUGGESTION37TITLE = R.string.suggestion37title;
    public static final int SUGGESTION38TITLE = R.string.suggestion38title;
    public static final int SUGGESTION39TITLE = R.string.suggestion39title;
    public static final int SUGGESTION40TITLE = R.string.suggestion40title;
    public static final int SUGGESTION41TITLE = R.string.suggestion41title;
    public static final int SUGGESTION42TITLE = R.string.suggestion42title;
    public static final int SUGGESTION43TITLE = R.string.suggestion43title;
    public static final int SUGGESTION44TITLE = R.string.suggestion44title;
    public static final int SUGGESTION45TITLE = R.string.suggestion45title;
    public static final int SUGGESTION46TITLE = R.string.suggestion46title;
    public static final int SUGGESTION47TITLE = R.string.suggestion47title;
    public static final int SUGGESTION48TITLE = R.string.suggestion48title;
    public static final int SUGGESTION49TITLE = R.string.suggestion49title;
    public static final int SUGGESTION50TITLE = R.string.suggestion50title;

    /**
     * Has 50 entries where SUGGESTIONn sits at position n − 1, so SUGGESTION1 is position 0 and
     * SUGGESTION50 is position 49. The entries are written as Constants.X, which gives the same
     * values as the unqualified names.
     */
    public static final int[] SUGGESTIONS_STRINGS = new int[]{Constants.SUGGESTION1, Constants.SUGGESTION2,
            Constants.SUGGESTION3, Constants.SUGGESTION4, Constants.SUGGESTION5, Constants.SUGGESTION6,
            Constants.SUGGESTION7, Constants.SUGGESTION8, Constants.SUGGESTION9, Constants.SUGGESTION10,
            Constants.SUGGESTION11, Constants.SUGGESTION12, Constants.SUGGESTION13, Constants.SUGGESTION14,
            Constants.SUGGESTION15, Constants.SUGGESTION16, Constants.SUGGESTION17, Constants.SUGGESTION18,
            Constants.SUGGESTION19, Constants.SUGGESTION20, Constants.SUGGESTION21, Constants.SUGGESTION22,
            Constants.SUGGESTION23, Constants.SUGGESTION24, Constants.SUGGESTION25, Constants.SUGGESTION26,
            Constants.SUGGESTION27, Constants.SUGGESTION28, Constants.SUGGESTION29, Constants.SUGGESTION30,
            Constants.SUGGESTION31, Constants.SUGGESTION32, Constants.SUGGESTION33, Constants.SUGGESTION34,
            Constants.SUGGESTION35, Constants.SUGGESTION36, Constants.SUGGESTION37, Constants.SUGGESTION38,
            Constants.SUGGESTION39, Constants.SUGGESTION40, Constants.SUGGESTION41, Constants.SUGGESTION42,
            Constants.SUGGESTION43, Constants.SUGGESTION44, Constants.SUGGESTION45, Constants.SUGGESTION46,
            Constants.SUGGESTION47, Constants.SUGGESTION48, Constants.SUGGESTION49, Constants.SUGGESTION50};

    /**
     * Parallel to SUGGESTIONS_STRINGS, with SUGGESTIONnTITLE at position n − 1. Position 4, for
     * example, pairs SUGGESTION5 with SUGGESTION5TITLE.
     */
    public static final int[] SUGGESTIONS_TITLE_STRINGS = new int[]{Constants.SUGGESTION1TITLE,
            Constants.SUGGESTION2TITLE, Constants.SUGGESTION3TITLE, Constants.SUGGESTION4TITLE,
            Constants.SUGGESTION5TITLE, Constants.SUGGESTION6TITLE, Constants.SUGGESTION7TITLE,
            Constants.SUGGESTION8TITLE, Constants.SUGGESTION9TITLE, Constants.SUGGESTION10TITLE,
            Constants.SUGGESTION11TITLE, Constants.SUGGESTION12TITLE, Constants.SUGGESTION13TITLE,
            Constants.SUGGESTION14TITLE, Constants.SUGGESTION15TITLE, Constants.SUGGESTION16TITLE,
            Constants.SUGGESTION17TITLE, Constants.SUGGESTION18TITLE, Constants.SUGGESTION19TITLE,
            Constants.SUGGESTION20TITLE, Constants.SUGGESTION21TITLE, Constants.SUGGESTION22TITLE,
            Constants.SUGGESTION23TITLE, Constants.SUGGESTION24TITLE, Constants.SUGGESTION25TITLE,
            Constants.SUGGESTION26TITLE, Constants.SUGGESTION27TITLE, Constants.SUGGESTION28TITLE,
            Constants.SUGGESTION29TITLE, Constants.SUGGESTION30TITLE, Constants.SUGGESTION31TITLE,
            Constants.SUGGESTION32TITLE, Constants.SUGGESTION33TITLE, Constants.SUGGESTION34TITLE,
            Constants.SUGGESTION35TITLE, Constants.SUGGESTION36TITLE, Constants.SUGGESTION37TITLE,
            Constants.SUGGESTION38TITLE, Constants.SUGGESTION39TITLE, Constants.SUGGESTION40TITLE,
            Constants.SUGGESTION41TITLE, Constants.SUGGESTION42TITLE, Constants.SUGGESTION43TITLE,
            Constants.SUGGESTION44TITLE, Constants.SUGGESTION45TITLE, Constants.SUGGESTION46TITLE,
            Constants.SUGGESTION47TITLE, Constants.SUGGESTION48TITLE, Constants.SUGGESTION49TITLE,
            Constants.SUGGESTION50TITLE};

    /**
     * Audio positions 86 to 92 cover the suggestion tracks, but the declaration order differs from
     * the numeric order: GENERAL_SKILLS = 87 is declared after ADVANCED_COGNITIVE = 91. Each value
     * n from 87 to 92 selects link suggestions50_(n − 86)link and title suggestions50title(n −
     * 86). For example, INITIAL_RELAXATION = 88 gives suggestions50_2link and suggestions50title2.
     */
    public static final int SUGGESTIONS_50 = 86;
    public static final int SUGGESTIONS_50_INITIAL_RELAXATION = 88;
    public static final int SUGGESTIONS_50_INITIAL_COGNITIVE = 89;
    public static final int SUGGESTIONS_50_ADVANCED_MINDFULNESS = 90;
    public static final int SUGGESTIONS_50_ADVANCED_COGNITIVE = 91;
    public static final int SUGGESTIONS_50_GENERAL_SKILLS = 87;
    public static final int SUGGESTIONS_50_EXPOSURE_METHODS = 92;
    /**
     * The UNDERSTANDING values 83 to 85 fill the audio positions between MINDFULNESS36 = 82 and
     * SUGGESTIONS_50 = 86, selecting understanding1_link to understanding3_link.
     */
    public static final int UNDERSTANDING1 = 83;
    public static final int UNDERSTANDING2 = 84;
    public static final int UNDERSTANDING3 = 85;

    /**
     * CUSTOM_SUGGESTIONS is the literal key "suggestion1". It is a String and is separate from the
     * int resource id SUGGESTION1, even though the texts look alike.
     */
    public static final String CUSTOM_SUGGESTIONS = "suggestion1";
    /**
     * CUSTOM_POINTS_LIST_PREF, "pointsList", is distinct from POINTS_PREF, "points", and from
     * POINTS_LIST_TEMP_PREF, "pointsListTemp". SEARCH and SEARCH_SPINNER are likewise two separate
     * keys.
     */
    public static final String CUSTOM_POINTS_LIST_PREF = "pointsList";
    public static final String SEARCH = "search";
    public static final String SEARCH_SPINNER = "searchSpinner";
    /**
     * Article values continue from 12 to 40 here, matching positions in the three article arrays.
     * For example, TEST_INFO = 18 selects testtitle, testinfo and entry 18 of ARTICLE_LINKS.
     */
    public static final int EFFECTIVENESS_ARTICLE = 12;
    public static final int TRANSCRIPT = 13;
    public static final int CBTERRORS = 14;
    public static final int DEPRESSION = 15;
    public static final int DEPRESSIONSADNESS = 16;
    public static final int REWARDS_ARTICLE = 17;
    public static final int TEST_INFO = 18;
    public static final int IRRATIONAL_JEALOUSY_ARTICLE = 19;
    public static final int YOUR_JEALOUSY_ARTICLE = 20;
    public static final int REJECTION_SENSITIVITY_ARTICLE = 21;
    public static final int JEALOUSY_DAMAGE_ARTICLE = 22;
    public static final int HAPPINESS_ARTICLE = 23;
    public static final int HAPPINESS_IS_AN_ATTITUDE_ARTICLE = 24;
    public static final int SADNESS_IS_A_STATE_OF_HAPPINESS_ARTICLE = 25;
    public static final int PILLARS_OF_SELF_CONCEPT = 26;
    public static final int SELF_ESTEEM_AND_EXERCISE = 27;
    public static final int MAKING_MISTAKES_TO_ENHANCE_SELF_ESTEEM = 28;
    /**
     * The values in this stretch are not declared in numeric order: 31, 30 and 29 appear in that
     * sequence, and 35 before 34. Each still matches its own array position: WORRY_BOX_TECHNIQUE =
     * 29 gives worrytitle, TOO_STRESSED_TO_RELAX = 30 gives stresstitle, and
     * WHAT_IS_SPORT_PSYCHOLOGY = 31 gives sportpsychologytitle.
     */
    public static final int WHAT_IS_SPORT_PSYCHOLOGY = 31;
    public static final int TOO_STRESSED_TO_RELAX = 30;
    public static final int WORRY_BOX_TECHNIQUE = 29;
    public static final int EFFECTS_OF_INTENSITY_ON_PERFORMANCE = 32;
    public static final int ABOUT_THE_SPORTPSYCH_EVALUATION = 33;
    public static final int MOTIVATION_INTRINSIC_VS_EXTRINSIC = 35;
    public static final int EXCELLENCE_VS_PERFECTION = 34;
    public static final int GUIDE_TO_SETTING_ACHIEVABLE_GOALS = 36;
    public static final int DEVELOPING_FOCUS = 37;
    public static final int SELF_EFFICACY_THE_KEY_TO_SUCCESS_IN_SPORTS = 38;
    public static final int CHANGE_ARTICLE = 39;
    /**
     * STRESS_PRIMER_ARTICLE = 40 is the last position of all three article arrays, which hold 41
     * entries each. A new article would take value 41 and need a new entry at the end of each
     * array.
     */
    public static final int STRESS_PRIMER_ARTICLE = 40;

    /**
     * The graph keys and the sports DiaryForm keys are all distinct from each other. The sports
     * DiaryForm keys use camel case with the "DiaryForm" suffix, such as
     * "sportsEventTypeDiaryForm".
     */
    public static final String GRAPH_SPORT = "graphSport";
    public static final String GRAPH_EVENT_TYPE = "graphEventType";
    public static final String SPORTS_SPORT_DIARY_FORM_PREF = "sportsSportDiaryForm";
    public static final String SPORTS_EVENTTYPE_DIARY_FORM_PREF = "sportsEventTypeDiaryForm";
    public static final String SPORTS_INTENSITY_DIARY_FORM_PREF = "sportsIntensityDiaryForm";
    public static final String SPORTS_FOCUS_DIARY_FORM_PREF = "sportsFocusDiaryForm";
    public static final String SPORTS_SATISFIED_DIARY_FORM_PREF = "sportsSatisfiedDiaryForm";
    /**
     * The plain sports keys are lowercase single words with no prefix, so they share one flat
     * namespace with every other key here. The text "intensity" is distinct from "beliefIntensity"
     * and "rationalBeliefIntensity", so these do not clash.
     */
    public static final String SPORTS_SPORT = "sport";
    public static final String SPORTS_EVENTTYPE = "eventtype";
    public static final String SPORTS_INTENSITY = "intensity";
    public static final String SPORTS_FOCUS = "focus";
    public static final String SPORTS_SATISFIED = "satisfied";




}
