/*
 * Runs a quiz application on a mobile platform. initialize loads theme fonts and images, shows a
 * splash, fetches the featured quiz list over HTTP and parses it with a SAX parser into a
 * QuizDataHandler, then builds the category menu. Choosing a category calls onCategorySelected,
 * which schedules background tasks that load the quiz; play then cycles through showNextQuestion,
 * checkAnswer and showResultScreen. These steps share the static questionIndex, correctCount and
 * maxScore with helper command and task classes, which reach the private screens, commands and
 * quiz data through the static package-level accessors at the end of the class.
 */
package com.peltalio.MIDlet;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

import unnamed.ActionCommand;
import unnamed.BaseScreen;
import unnamed.CategoryRenderer;
import unnamed.Component;
import unnamed.ConfirmScreen;
import unnamed.Dialog;
import unnamed.FeedbackScreen;
import unnamed.ItemList;
import unnamed.Label;
import unnamed.Layout;
import unnamed.Message;
import unnamed.MessageListener;
import unnamed.Navigator;
import unnamed.Picture;
import unnamed.Platform;
import unnamed.QuestionScreen;
import unnamed.QuizDataHandler;
import unnamed.QuizSummary;
import unnamed.RegistrationScreen;
import unnamed.ResultScreen;
import unnamed.ScoreScreen;
import unnamed.Screen;
import unnamed.SmsSender;
import unnamed.Style;
import unnamed.TextItem;
import unnamed.ThemeManager;
import unnamed.ThemeResources;
import unnamed.Transition;
import unnamed.Typeface;
import unnamed.ViewOptions;

/**
 * QuizMIDlet
 * Starting point of the application.
 * Shows the splash screen, fetches the featured quiz list, checks the stored
 * version and shows the category menu.
 */

public class QuizMIDlet extends MIDlet implements MessageListener, CommandListener {

    //App flow related
    public static int questionIndex = 0;
    /**
     * Static so that the static methods sendFeedback and checkVersion can show it; fetchQuizData
     * also tests it for null to decide whether a connection failure should end the application.
     */
    public static BaseScreen categoryMenu = null; //Main menu screen with featured quiz list
    public BaseScreen menuScreen;

    //Data related
    private SAXParser xmlParser;
    /**
     * Holds the most recent parsed response, either the featured list or a quiz's details once a
     * task stores it through setQuizData; fetchQuizData sets it to null before each request, so a
     * failed fetch leaves it null.
     */
    private QuizDataHandler quizData;
    private Vector categories = new Vector();

    /**
     * Array copy of categories, filled in initialize and replaced through setCategoryArray; other
     * classes read it through getCategoryArray.
     */
    private QuizSummary[] categoryArray = null;

    //Font related
    public static Typeface boldFont;
    public static Typeface plainFont;
    public static Typeface smallFont;
    /**
     * Set in onCategorySelected from the list's selected item and later passed to a new
     * ScoreScreen by createScoreScreen.
     */
    private QuizSummary selectedCategory; // will contain the selected category details from the main menu
    /**
     * Reset to zero by GoCommand before each quiz starts, and incremented by checkAnswer for every
     * answer that matches the correct one.
     */
    public static int correctCount = 0; //counts number of correct answers
    /**
     * Reassigned from the loaded quiz's questionCount each time checkAnswer accepts an answer.
     */
    public static int maxScore = 0; //count of total questions for the selected quiz.

    //Image Related
    private Picture headerImage = null; //Red coloured bg image which contains red Ques mark.
    /**
     * Unlike headerImage, which initialize clears after the splash, the logo stays loaded and is
     * returned by getLogoImage.
     */
    private Picture logoImage = null; //logo image of the game.
    private Navigator navigator;

    /**
     * True when the CRICKET_QUIZ record store holds at least one record; showCategoryMenu and
     * checkVersion use it to choose between the category menu and the registration screen.
     */
    public static boolean hasStoredQuiz;
    private RegistrationScreen registrationScreen;
    private ConfirmScreen updatePrompt;
    private String currentVersion;
    private String shareText;
    /**
     * Indexed by questionIndex, so it must be supplied through setAnswers with at least one slot
     * per question before checkAnswer runs.
     */
    private String[] answers; // user given answers stored in this array, this is required during answer review screen

    //Game screens
    private ResultScreen resultScreen = null;
    private QuestionScreen questionScreen = null;
    //quiz routines
    private ActionCommand homeCommand = null;
    private ActionCommand exitCommand = null;
    private ActionCommand moreCommand = null;
    private ActionCommand backCommand = null;
    private ActionCommand nextCommand = null;
    private ScoreScreen scoreScreen;
    /**
     * Zero-based index of the featured-list page on show; compared with pageCount to decide
     * whether the More command is offered.
     */
    private int pageIndex = 0;
    /**
     * Number of featured-list pages reported by the server in the parsed response.
     */
    private int pageCount = 0;
    /**
     * When true, showCategoryMenu adds the Home and Back commands to the menu.
     */
    private boolean showNavigation;
    //Feedback screen variables
    private Command sendCommand = new Command("Send", Command.SCREEN, 1);
    private Command returnCommand = new Command("Back", Command.EXIT, 1);
    private TextField recipientField;

    protected void destroyApp(boolean unconditional) {
    }

    protected void pauseApp() {
    }

    /**
     * Starts InitTask on its own thread, so this lifecycle callback returns without waiting for
     * the work that task does.
     */
    protected void startApp() {
        ThemeManager.getInstance().getLook().setEnabled(true);
        new Thread(new InitTask(this)).start();
    }

    /**
     * Runs the startup sequence in order: theme and fonts, shared commands and registration
     * screen, images, splash, colour overrides, parser creation, then the featured-list fetch and
     * menu build.
     */
    public final void initialize() {
        //Set the platform MIDlet to main midlet
        Platform.init(this);

        //Load fonts
        String themePath = "/theme.res";
        // If the theme file cannot be read, the error is only printed and the font fields keep
        // their previous values.
        try {
            ThemeResources theme = ThemeResources.open(themePath);
            boldFont = theme.getFont("Bold12");
            plainFont = theme.getFont("Plain12");
            smallFont = theme.getFont("Plain9");
            //integrate theme to the platform.
            ThemeManager.getInstance().setThemeProperties(theme.getTheme(theme.getThemeNames()[0]));
        } catch (IOException ioex) {
            ioex.printStackTrace();
        }

        // These command objects are created once here and attached to several screens later.
        homeCommand = new HomeCommand(this, "Home");
        exitCommand = new ExitCommand(this, "Exit");
        moreCommand = new NextPageCommand(this, "More");
        backCommand = new PreviousCommand(this, "Back");
        //initialize the navigator
        navigator = Navigator.getInstance();
        registrationScreen = new RegistrationScreen();
        FeaturedStartCommand enterCommand = new FeaturedStartCommand(this, "Enter");
        registrationScreen.addCommand(enterCommand);
        try {
            //Load images
            headerImage = Picture.load("/red_Q_big_transparent.png");
            logoImage = Picture.load("/120x20-logo-white.png");
        } catch (IOException ioex) {
            ioex.printStackTrace();
        }

        // The splash stays up for about half a second while this thread sleeps, then it is hidden
        // and disposed.
        Screen splash = new SplashCanvas(this);
        splash.show();
        try {
            Thread.sleep(500);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        splash.setVisible(false);
        splash.dispose();
        // After the splash the header image is released, so getHeaderImage returns null from here
        // on.
        headerImage = null;
        if (Platform.getInstance().isTouchScreenDevice()) {
            Platform.getInstance().setTouchMode(true);
        } else {
            Platform.getInstance().setTouchMode(false);
        }
        //Custom colors and theme
        Hashtable theme = new Hashtable();
        // These key/value overrides are applied on top of the theme read from the resource file;
        // refreshTheme then repaints the current screen with them.
        theme.put("Menu.bgColor", "4E4848");
        theme.put("Menu.bgSelectionColor", "9D0000");
        theme.put("Menu.fgColor", "ffffff");
        theme.put("Menu.fgSelectionColor", "ffffff");
        theme.put("Menu.DefaultListCellRenderer.showNumbers", "false");
        theme.put("bgColor", "9D0000");
        theme.put("fgColor", "ffffff");
        theme.put("Title.bgColor", "000000");
        theme.put("Title.fgColor", "9D0000");
        theme.put("Title.font", boldFont);
        ThemeManager.getInstance().setThemeProperties(theme);
        Platform.getInstance().getCurrent().refreshTheme();
        //Initialize xml parser
        SAXParserFactory parserFactory = SAXParserFactory.newInstance();
        quizData = new QuizDataHandler();
        try {
            // If parser creation fails the error is only printed; xmlParser then stays null.
            xmlParser = parserFactory.newSAXParser();
        } catch (ParserConfigurationException ex) {
            ex.printStackTrace();
        } catch (SAXException ex) {
            ex.printStackTrace();
        }
        //read the url and parse it
        String myUrl = new StringBuffer(String.valueOf(BaseScreen.baseUrl)).append("featured_quiz.php").toString();
        quizData = fetchQuizData(myUrl);
        if (quizData != null) {
            categories = quizData.quizzes;
            currentVersion = quizData.version;
            shareText = quizData.shareText;
            // A list needs more than one entry to be shown; with zero or one quiz the user sees a
            // "No data" dialog and the application ends.
            if (categories.size() > 1) {

                pageCount = quizData.pageCount;
                // copyInto needs an array at least as long as the vector, so it is sized from
                // categories.size().
                categoryArray = new QuizSummary[categories.size()];

                categories.copyInto(categoryArray);
                // The menu is built before the record store is read; showCategoryMenu only
                // displays it when hasStoredQuiz is true.
                showCategoryMenu();//main menu page
                RecordStore rs = null;
                try {
                    // Opens the store, creating it if missing; an empty store means no stored
                    // quiz, otherwise hasStoredQuiz becomes true, and the finally block closes the
                    // store on every path.
                    rs = RecordStore.openRecordStore("CRICKET_QUIZ", true, RecordStore.AUTHMODE_ANY, true);
                    if (rs.getNumRecords() == 0) {
                        hasStoredQuiz = false;
                    } else {
                        hasStoredQuiz = true;
                    }
                } catch (Exception rse) {
                    System.out.println("in catch for rec" + rse.getMessage());
                    rse.printStackTrace();
                } finally {
                    try {
                        if (rs != null) {
                            rs.closeRecordStore();
                        }
                    } catch (RecordStoreException ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                System.out.println("no data");
                Dialog.show("Sorry", "No data available", "OK", null);
                // The application ends right after the dialog because there is no menu to fall
                // back to.
                notifyDestroyed();
            }
        }
        // Any exception here is ignored.
        try {
            // Switches the look's view options off; any exception from this step is swallowed so
            // startup still completes.
            ViewOptions options = ThemeManager.getInstance().getLook().getOptions();
            options.setActive(false);
        } catch (Exception ex) {
            //Nothing to do
        }
    }

    /**
     * Shows the main menu again with pageNo
     * @param pageNo page of the featured list to load
     */
    public final void showPage(final int pageNo) {
        // The home screen is scheduled on the UI side while the requested page is loaded in the
        // background.
        Platform.getInstance().runLater(new ShowHomeTask(this));
        Platform.getInstance().runInBackground(new LoadMoreQuizzesTask(this, pageNo));
    }

    public final void showQuizList(final int start) {
        // Same pattern as showPage: the splash is scheduled for display while the quiz list
        // starting at start loads in the background.
        Platform.getInstance().runLater(new ShowSplashTask(this));
        Platform.getInstance().runInBackground(new LoadQuizListTask(this, start));
    }

    /**
     * Open the given quiz url, fetch the quiz data and parse it.
     * @param quizUrl url to read the quiz data from
     * @return quiz data, Mostly quiz detail
     */
    private QuizDataHandler fetchQuizData(String quizUrl) {
        // Cleared first so every failure path returns null and leaves no stale data in the field.
        quizData = null;
        HttpConnection httpConnection = null;
        InputStream inputStream = null;
        if (quizUrl == null) {
            return null;
        }
        try {
            //Open connection
            httpConnection = (HttpConnection) Connector.open(quizUrl);
            inputStream = httpConnection.openInputStream();
            quizData = new QuizDataHandler(inputStream, httpConnection);
            // The SAX parser pushes parse events into the handler, which was also given the stream
            // and the connection.
            xmlParser.parse(inputStream, quizData);
        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("in Exception" + ex.getMessage());
            // A SAXException whose message is exactly "Killed httpconnection" returns null
            // quietly, without the error dialog.
            if (ex instanceof SAXException) {
                if (ex.getMessage().equals("Killed httpconnection")) {
                    return null;
                }
            }
            NoOpCommand okCommand = new NoOpCommand(this, "OK");
            ActionCommand[] cmds = new ActionCommand[1];
            cmds[0] = okCommand;
            Dialog.showMessage("Error 303", new TextItem("Problem in connection"), cmds);
            // The application ends only when no category menu exists yet, that is on a failed
            // first load; later failures leave the user on the current screen.
            if (categoryMenu == null) {
                notifyDestroyed();
            }
            return null;
        } finally {
            // Closes the stream before the connection, on success, on error and on the early
            // return alike.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (httpConnection != null) {
                    httpConnection.close();
                }
            } catch (IOException ioex) {
                ioex.printStackTrace();
            }

        }
        return quizData;
    }

    public final void openUrl(String url) {
        try {
            // Deleting the store and opening the URL share one try block, so if deletion throws
            // (for example when the store does not exist) platformRequest is not reached.
            RecordStore.deleteRecordStore("CRICKET_QUIZ");
            platformRequest(url);
        } catch (Exception ex) {
            System.out.println("in catch" + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds the category menu from scratch each time it is called, replacing the static
     * categoryMenu, with commands chosen by the current paging and navigation state.
     */
    public final void showCategoryMenu() {
        Component headerLabel = null;
        Picture header = null;
        try {
            // If the header image fails to load, header stays null and the label is built with it
            // anyway.
            header = Picture.load("/header_240px_cricket.png");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        headerLabel = new Label(header);
        headerLabel.getStyle().setPadding(0, 0, 2, 2);
        headerLabel.getStyle().setBackgroundAlpha(0, true);
        headerLabel.getStyle().setBorder(Style.createBorder(1, 0x9d0000));
        ItemList categoryList = new ItemList(new QuizListModel(this));
        categoryMenu = new KeyActionListener(this, "Select Catagory", categoryList);
        categoryMenu.setTransition(Transition.create(300, false));
        categoryMenu.getStyle().setAlpha(0);
        categoryMenu.getStyle().setPadding(0, 0, 0, 0);
        categoryMenu.setScrollable(false);
        categoryMenu.setLayout(new Layout());
        categoryList.setRenderer(new CategoryRenderer());
        categoryMenu.setLayout(new Layout());
        categoryMenu.addComponent("Center", categoryList);
        categoryMenu.addComponent("North", headerLabel);
        GoCommand goCommand = new GoCommand(this, "GO", categoryList);
        // More is offered only when a later page exists: with pageCount 3 it appears on pageIndex
        // 0 and 1 but not on pageIndex 2.
        if (pageCount > pageIndex + 1) {
            categoryMenu.addCommand(moreCommand);
        } else {
            categoryMenu.removeCommand(moreCommand);
        }
        if (showNavigation) {
            categoryMenu.addCommand(homeCommand);
            categoryMenu.addCommand(backCommand);
        } else {
            categoryMenu.removeCommand(backCommand);
        }
        categoryMenu.addCommand(exitCommand);
        categoryMenu.addCommand(goCommand);
        ReloadCommand feedbackCommand = new ReloadCommand(this, "Feedback");
        categoryMenu.addCommand(feedbackCommand);
        // When there is no stored quiz the menu is built but not displayed, leaving the choice of
        // screen to callers such as checkVersion.
        if (hasStoredQuiz) {
            categoryMenu.show();
        }
    }

    /**
     * Builds a plain LCDUI form, outside the platform's own screens; its Send and Back commands
     * are handled in commandAction.
     */
    public final void showTextMessage() {
        Display display = Display.getDisplay(this);

        Form displayForm = new Form("Text Message");
        // Phone-number input limited to 100 characters; commandAction reads it when Send is
        // pressed.
        recipientField =
                new TextField("To", "", 100, TextField.PHONENUMBER);

        StringItem message = new StringItem("Text\n", "Hi, I am using Cricket Quiz and love it! To get it for ur mobile, click the link http://quiz.example/download", StringItem.HYPERLINK);

        displayForm.append(recipientField);

        displayForm.append(message);

		displayForm.addCommand(sendCommand);
        displayForm.addCommand(returnCommand);
        displayForm.setCommandListener(this);

        display.setCurrent(displayForm);
    }

    /**
     * Created feedback form in order to take feedback input from the user.	
     */
    public final void showFeedbackForm() {
        // The Submit and Back commands are created fresh for each form, so every feedback form
        // gets its own command objects.
        Screen feedbackForm = new FeedbackScreen("Feedback");
        MoreStartCommand submitCommand = new MoreStartCommand(this, "Submit");
        ShowMainMenuCommand backCommand = new ShowMainMenuCommand(this, "Back");
        feedbackForm.addCommand(submitCommand);
        feedbackForm.addCommand(backCommand);
        feedbackForm.show();
    }

    /**
     * User selects category name from the main menu, once user selects the category
     * we will load all the questions along with the answers from the server and start the quiz
     * @param categoryList list holding the selected category
     */
    public final void onCategorySelected(ItemList categoryList) {//for selection of quiz
        // Reads the selected item through the list model and keeps it for the score screen.
        selectedCategory = (QuizSummary) categoryList.getModel().getItemAt(categoryList.getModel().getSelectedIndex());
        String quizId = selectedCategory.getQuizId();
        // A screen is scheduled on the UI side while QuizDetailsTask loads the quiz for quizId in
        // the background.
        Platform.getInstance().runLater(new ShowResultsTask(this));
        // Quiz details load in the background, which then shows the first question.
        Platform.getInstance().runInBackground(new QuizDetailsTask(this, quizId));
    }

    /**
     * Checks answer given by the user is correct or not
     * @param curQues Current question screen.
     * @return true if an answer was selected, else false
     */
    public final boolean checkAnswer(QuestionScreen curQues) {
        // A negative selected index means no choice was made; returning false tells the caller to
        // stay on the question.
        if (curQues.choices.getSelectedIndex() < 0) {
            Dialog.show("Error", "Please select your answer", "OK", null);
            return false;
        }
        // The chosen option's text is compared with the correct answer as a string, so both must
        // hold the same text exactly.
        String answer = quizData.options[questionIndex][curQues.choices.getSelectedIndex()];
        maxScore = quizData.questionCount;
        //store the answer in the string array.
        answers[questionIndex] = answer;
        if (answer.equals(quizData.correctAnswers[questionIndex])) {
            correctCount++;
        }
        return true;
    }

    /**
     * Shows the current question on the screen
     */
    public final void showNextQuestion() {
        // Reads the question at questionIndex; advancing that index is up to the caller.
        questionScreen = createQuestionScreen(quizData.questions[questionIndex], quizData.options[questionIndex]);
        nextCommand = null;
        // A new Next command is made for each question and kept in nextCommand, which
        // showResultScreen reuses on the result screen.
        nextCommand = new FinishQuizCommand(this, "Next");
        questionScreen.addCommand(nextCommand);
        questionScreen.addCommand(exitCommand);
        questionScreen.addCommand(homeCommand);
        questionScreen.show();
    }

    /**
     * Builds the result screen for the current question from the question,
     * its options, the correct answer and the user's answer.
     * @return Result screen.
     */
    private ResultScreen buildResult() {
        resultScreen = null;
        // Combines the question, its options, the correct answer and the user's stored answer for
        // the current questionIndex.
        resultScreen = new ResultScreen(quizData.questions[questionIndex], quizData.options[questionIndex], quizData.correctAnswers[questionIndex], answers[questionIndex]);
        return resultScreen;
    }

    /**
     * Creates title screen and adds all possible answers to the screen.
     * @param question question text
     * @param answerList possible answers
     * @return the question screen
     */
    private QuestionScreen createQuestionScreen(String question, String[] answerList) {
        questionScreen = null;
        // Also stored in questionScreen, so getQuestionScreen returns the most recently created
        // screen.
        questionScreen = new QuestionScreen(question, answerList);
        return questionScreen;
    }

    // Percent-encodes a value for use in a query string.
    private static String encodeParam(String value) {
        // Converts the value to UTF-8 bytes, keeps letters, digits, underscore, hyphen and dot,
        // and writes every other byte as a percent sign and two upper-case hex digits; "a b"
        // becomes "a%20b".
        String hex = "0123456789ABCDEF";
        byte[] bytes;
        try {
            bytes = value.getBytes("UTF-8");
        } catch (UnsupportedEncodingException ex) {
            // Falls back to the platform's default encoding if UTF-8 is unavailable.
            bytes = value.getBytes();
        }
        StringBuffer encoded = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking maps a signed byte to 0..255 so the nibble lookups stay in range: byte -61
            // becomes 195, written "%C3".
            int b = bytes[i] & 0xff;
            if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9')
                    || b == '_' || b == '-' || b == '.') {
                encoded.append((char) b);
            } else {
                encoded.append('%').append(hex.charAt(b >> 4)).append(hex.charAt(b & 0x0f));
            }
        }
        return encoded.toString();
    }

    public static void sendFeedback() {
        // Defaults to a single space, which stays in place if the stored record cannot be read.
        String email = " ";
        Connection connection = null;
        InputStream inputStream = null;
        RecordStore rs = null;
        try {
            // The first record of the CRICKET_QUIZ store is read as the email address.
            rs = RecordStore.openRecordStore("CRICKET_QUIZ", true, RecordStore.AUTHMODE_ANY, true);
            email = new String(rs.getRecord(1));
        } catch (RecordStoreFullException ex) {
            ex.printStackTrace();
        } catch (RecordStoreNotFoundException ex) {
            ex.printStackTrace();
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (rs != null) {
                    rs.closeRecordStore();
                }
            } catch (RecordStoreException ex) {
                ex.printStackTrace();
            }
        }
        String username = FeedbackScreen.nameField.getText();
        String feedback = FeedbackScreen.feedbackField.getText();
        // Both the name and the feedback must be non-empty; otherwise only a prompt dialog is
        // shown and nothing is sent.
        if (username.length() > 0 && feedback.length() > 0) {
            // Each pass splits the text at its first space and joins the halves with an
            // underscore, so "a b c" becomes "a_b c" and then "a_b_c", after which the loop stops.
            while (FeedbackScreen.nameField.getText().indexOf(" ") != (-1)) {
                FeedbackScreen.nameField.getText().replace(' ', '_');
                int space = FeedbackScreen.nameField.getText().indexOf(" ");
                String newUserName = FeedbackScreen.nameField.getText().substring(0, space);
                String restOfTheName = FeedbackScreen.nameField.getText().substring(space + 1);
                newUserName = newUserName + "_" + restOfTheName;
                FeedbackScreen.nameField.setText(newUserName);
                System.out.println("name" + FeedbackScreen.nameField.getText());
            }
            // Same space-to-underscore loop as for the name, applied to the feedback text.
            while (FeedbackScreen.feedbackField.getText().indexOf(" ") != (-1)) {
                FeedbackScreen.feedbackField.getText().replace(' ', '_');
                int space = FeedbackScreen.feedbackField.getText().indexOf(" ");
                String newFeedback = FeedbackScreen.feedbackField.getText().substring(0, space);
                String restOfTheText = FeedbackScreen.feedbackField.getText().substring(space + 1);
                newFeedback = newFeedback + "_" + restOfTheText;
                FeedbackScreen.feedbackField.setText(newFeedback);
            }
            // Name, stored email and feedback are percent-encoded before they are added as query
            // parameters.
            String myUrl = new StringBuffer(String.valueOf(BaseScreen.baseUrl)).append("/Feedback.php?action=add&name=").append(
                    encodeParam(FeedbackScreen.nameField.getText())).append("&email=").append(encodeParam(email)).append("&feedback=").append(
                    encodeParam(FeedbackScreen.feedbackField.getText())).toString();


            try {
                connection = Connector.open(myUrl);
                HttpConnection httpConn = (HttpConnection) connection;
                inputStream = httpConn.openInputStream();
                StringBuffer response = new StringBuffer("");
                int responseChar = -1;
                // Reads the reply one byte at a time until end of stream; any non-empty reply
                // counts as a successful send.
                while ((responseChar = inputStream.read()) != -1) {
                    response.append((char) responseChar);
                }
                String res = response.toString();
                if (res != null && res.length() > 0) {
                    Dialog.show("Feedback", "Successfully sent", "OK", null);
                }
            } catch (SecurityException se) {
                Dialog.show("Feedback", "Connection permission denied", "OK", null);
            } catch (Exception networkError) {
                Dialog.show("Feedback", "Unable to connect please try after some time..", "OK", null);
            } finally {
                if (connection != null) {
                    try {
                        connection.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }
                // Whatever the outcome of the request, the user is returned to the category menu.
                categoryMenu.show();
            }
        } else {
            Dialog.show("Feedback", "Please enter your name and feedback...", "OK", null);
        }
    }

    public final void onEvent(Message message) {
    }

    /**
     * Send texts the fixed message to the entered number; every other command returns to
     * menuScreen, if one is set.
     */
    public void commandAction(Command cmd, Displayable action) {
        if (cmd == sendCommand) {
            String recipient = recipientField.getString();
            SmsSender sms = new SmsSender(recipient);
            String message = "Hi, I am using Cricket Quiz and love it! To get it for ur mobile, click the link http://quiz.example/download";
            sms.send(message);
        } else {
            if (menuScreen != null) {
                menuScreen.show();
            }
        }
    }

    /**
     * On first run, when the Quiz_Version store is empty, stores "1.0.0" and shows the menu or the
     * registration screen. Later runs compare record 1 with the server's version and show an
     * update prompt with a Yes command when they differ, for example stored "1.0.0" against server
     * "1.0.1".
     */
    static void checkVersion(QuizMIDlet quiz) {
        RecordStore version = null;
        try {
            version = RecordStore.openRecordStore("Quiz_Version", true, RecordStore.AUTHMODE_ANY, true);
            String currentReleaseVersion = "1.0.0";
            byte[] bytes = currentReleaseVersion.getBytes();
            if (version.getNumRecords() == 0) {
                version.addRecord(bytes, 0, bytes.length);
                if (hasStoredQuiz) {
                    categoryMenu.show();
                } else {
                    quiz.registrationScreen.show();
                }
            } else {
                String oldVersion = new String(version.getRecord(1));
                if (!oldVersion.equals(quiz.currentVersion)) {
                    //show dialog to update it.
                    quiz.updatePrompt = new ConfirmScreen();
                    quiz.updatePrompt.message.setText("Updated application is available! do you want to download it now?");
                    SaveVersionCommand yesCommand = new SaveVersionCommand(quiz, "Yes");
                    quiz.updatePrompt.addCommand(yesCommand);
                    quiz.updatePrompt.show();
                } else {
                    if (hasStoredQuiz) {
                        categoryMenu.show();
                    } else {
                        quiz.registrationScreen.show();
                    }
                }
            }
        } catch (Exception rse) {
            System.out.println("in catch for rec" + rse.getMessage());
            rse.printStackTrace();
            quiz.showCategoryMenu();
        } finally {
            try {
                if (version != null) {
                    version.closeRecordStore();
                }
            } catch (RecordStoreException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * These static accessors let helper commands and tasks in this package read and replace the
     * MIDlet's private state, passing the instance explicitly.
     */
    static Navigator getNavigator(QuizMIDlet quiz) {
        return quiz.navigator;
    }

    static RegistrationScreen getRegistrationScreen(QuizMIDlet quiz) {
        return quiz.registrationScreen;
    }

    static Picture getHeaderImage(QuizMIDlet quiz) {
        return quiz.headerImage;
    }

    static Picture getLogoImage(QuizMIDlet quiz) {
        return quiz.logoImage;
    }

    static void setPageIndex(QuizMIDlet quiz, int pageIndexIn) {
        quiz.pageIndex = pageIndexIn;
    }

    static void setShowNavigation(QuizMIDlet quiz, boolean showNavigationIn) {
        quiz.showNavigation = showNavigationIn;
    }

    static int getPageIndex(QuizMIDlet quiz) {
        return quiz.pageIndex;
    }

    /**
     * Gives background tasks the same fetch, including its error dialog and its shutdown on first
     * load.
     */
    static QuizDataHandler fetchQuizDataFor(QuizMIDlet quiz, String quizUrl) {
        return quiz.fetchQuizData(quizUrl);
    }

    static void setQuizData(QuizMIDlet quiz, QuizDataHandler quizDataIn) {
        quiz.quizData = quizDataIn;
    }

    static QuizDataHandler getQuizData(QuizMIDlet quiz) {
        return quiz.quizData;
    }

    static void setCategories(QuizMIDlet quiz, Vector vector) {
        quiz.categories = vector;
    }

    static Vector getCategories(QuizMIDlet quiz) {
        return quiz.categories;
    }

    static void setCategoryArray(QuizMIDlet quiz, QuizSummary[] categoryArrayIn) {
        quiz.categoryArray = categoryArrayIn;
    }

    static QuizSummary[] getCategoryArray(QuizMIDlet quiz) {
        return quiz.categoryArray;
    }

    static String getCurrentVersion(QuizMIDlet quiz) {
        return quiz.currentVersion;
    }

    static String getShareText(QuizMIDlet quiz) {
        return quiz.shareText;
    }

    static QuestionScreen getQuestionScreen(QuizMIDlet quiz) {
        return quiz.questionScreen;
    }

    /**
     * Builds a new score screen for the category chosen in onCategorySelected and stores it as the
     * current one.
     */
    static ScoreScreen createScoreScreen(QuizMIDlet quiz) {
        quiz.scoreScreen = null;
        quiz.scoreScreen = new ScoreScreen(quiz.selectedCategory);
        return quiz.scoreScreen;
    }

    static void setScoreScreen(QuizMIDlet quiz, ScoreScreen scoreScreenIn) {
        quiz.scoreScreen = scoreScreenIn;
    }

    static ScoreScreen getScoreScreen(QuizMIDlet quiz) {
        return quiz.scoreScreen;
    }
    static ResultScreen buildResultFor(QuizMIDlet quiz) {
        return quiz.buildResult();
    }

    /**
     * Offers Next while more questions remain and an invite command after the last one: with
     * questionCount 10, questionIndex 8 gets Next and questionIndex 9 gets Invite Friends. The
     * Next command is the one showNextQuestion stored.
     */
    static void showResultScreen(QuizMIDlet quiz) {
        quiz.resultScreen = quiz.buildResult();
        if (quiz.quizData.questionCount > questionIndex + 1) {
            quiz.resultScreen.addCommand(quiz.nextCommand);
        } else {
            ShowQuizCommand shareCommand = new ShowQuizCommand(quiz, "Invite Friends");
            quiz.resultScreen.addCommand(shareCommand);
        }
        quiz.resultScreen.addCommand(quiz.homeCommand);
        quiz.resultScreen.show();
    }

    static void setNextCommand(QuizMIDlet quiz, ActionCommand command) {
        quiz.nextCommand = command;
    }

    static ResultScreen getResultScreen(QuizMIDlet quiz) {
        return quiz.resultScreen;
    }

    static ActionCommand getNextCommand(QuizMIDlet quiz) {
        return quiz.nextCommand;
    }

    static ActionCommand getHomeCommand(QuizMIDlet quiz) {
        return quiz.homeCommand;
    }

    static ActionCommand getExitCommand(QuizMIDlet quiz) {
        return quiz.exitCommand;
    }

    static QuizSummary getSelectedCategory(QuizMIDlet quiz) {
        return quiz.selectedCategory;
    }

    /**
     * Must be called with an array sized to the loaded quiz before the first checkAnswer.
     */
    static void setAnswers(QuizMIDlet quiz, String[] answersIn) {
        quiz.answers = answersIn;
    }

    static QuestionScreen createQuestionScreenFor(QuizMIDlet quiz, String question, String[] answerList) {
        return quiz.createQuestionScreen(question, answerList);
    }

    static void setQuestionScreen(QuizMIDlet quiz, QuestionScreen questionScreenIn) {
        quiz.questionScreen = questionScreenIn;
    }

    static void setResultScreen(QuizMIDlet quiz, ResultScreen resultScreen) {
        quiz.resultScreen = resultScreen;
    }
}
