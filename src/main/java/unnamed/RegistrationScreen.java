/*
 * Builds a sign-up form from a prompt text, a panel of labelled name, e-mail and mobile fields
 * with an example line, and a privacy note, and links the fields for next and previous navigation.
 * Being shown passes the source to processCommand. submitRegistration checks the fields in a fixed
 * order and stops at the first failure with an alert and focus on that field. Once every check
 * passes, it turns spaces in the name into underscores and sends the three encoded values as a
 * query to signup.php. A reply longer than one character is shown, the e-mail is appended to a
 * record store, QuizMIDlet.hasStoredQuiz is set and the category menu is refreshed.
 */
package unnamed;

import com.peltalio.MIDlet.QuizMIDlet;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.rms.RecordStore;

/**
 * Sign-up form that collects name, e-mail and mobile number and registers them with the server.
 */
public final class RegistrationScreen extends Form implements ViewListener {
    private TextBox nameField;
    private TextBox emailField;
    private TextBox mobileField;

    /**
     * Constructor
     */
 
    public RegistrationScreen() {
        super("Registration");
  
        TextItem registerText = new TextItem("Pls. sign up to use cricket quiz for free");
        int w = Platform.getInstance().getDisplayWidth();
        if(w < 250){
            registerText.setConstraints(1);
        }
        registerText.setVisible(false);
        registerText.setSelectable(false);
        registerText.getStyle().setBorder(null);
        registerText.getStyle().setAlignment(0);
        registerText.getStyle().setBackgroundColor(16777215);
        this.add(registerText);
        // The panel gets seven children in the order added below: each label is followed by its
        // field, and the example line sits between the e-mail field and the mobile label.
        Panel subForm = new Panel(new GridLayout(2));
       subForm.setOpaque(true);
        Style s = Style.create();
        subForm.getStyle().setBorder(s);

               
        nameField = new TextBox("");
        nameField.getStyle().setAlignment(99);
        nameField.getStyle().setBackgroundColor(16777215);
        nameField.getStyle().setFontColor(16777215);
        nameField.getStyle().setBorder(null);
        nameField.setCommandTarget(this);


        emailField = new TextBox("");
        emailField.getStyle().setAlignment(99);
        emailField.getStyle().setBackgroundColor(16777215);
        emailField.getStyle().setFontColor(16777215);
        emailField.getStyle().setBorder(null);
        emailField.setCommandTarget(this);
       Component extra = new Label();
  extra.getStyle().setBorder(null);
        extra.getStyle().setAlignment(0);
        extra.getStyle().setBackgroundColor(16777215);
        mobileField = new TextBox("");
        mobileField.setInputMode("123");
        mobileField.getStyle().setAlignment(99);
        mobileField.getStyle().setBackgroundColor(16777215);
        mobileField.getStyle().setFontColor(16777215);
        mobileField.getStyle().setBorder(null);
        mobileField.setCommandTarget(this);
      
        
        Font labelFont = new Font();
        labelFont.setColor(16777215);
        labelFont.setSize(40);
        labelFont.setBackgroundColor(16777215);
  
        Label nameFieldLabel = new Label("Enter Name");       
        nameFieldLabel.setFont(labelFont);
        Label emailFieldLabel = new Label("Enter Email Id");       
        emailFieldLabel.setFont(labelFont);
        Label example = new Label("e.g. abc@gmail.com");
        example.setFont(labelFont);
        Label mobileFieldLabel = new Label("Enter Mobile no");       
        mobileFieldLabel.setFont(labelFont);
        subForm.add(nameFieldLabel);
        subForm.add(nameField);
        subForm.add(emailFieldLabel);
        subForm.add(emailField);
        subForm.add(example);
        subForm.add(mobileFieldLabel);
        subForm.add(mobileField);
        this.add(subForm);

        Component privacyLabel = new Label("We dont share info with 3rd parties");       
        privacyLabel.getStyle().setBackgroundColor(0);
        privacyLabel.getStyle().setAlignment(0);
        privacyLabel.getStyle().setFont(QuizMIDlet.smallFont);
        privacyLabel.setSelectable(false);
        this.add(privacyLabel);
        // The links form a chain from name to e-mail to mobile and back again.
        nameField.setNextField(emailField);
        emailField.setNextField(mobileField);
        mobileField.setPreviousField(emailField);
        emailField.setPreviousField(nameField);
        mobileField.setFocusable(true);
    }

    /**
     * @inheritDoc
     */
    public final void onViewShown(Component source) {
        processCommand(source);
    }

   
    /**
     * @inheritDoc
     */
    public final void onViewHidden(Component source) {
    }

    /**
     * Percent-encodes the characters that would break a query parameter value.
     */
    private static String encodeParam(String value) {
        // Replaces &, =, #, ?, +, % and every character at or below a space with %XX in uppercase
        // hex; everything else, including non-ASCII characters, passes through unchanged. For
        // example, a space (32) becomes %20 and '&' becomes %26.
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (ch == '&' || ch == '=' || ch == '#' || ch == '?' || ch == '+' || ch == '%' || ch <= ' ') {
                out.append('%');
                // Hex for values below 16 has only one digit, so a zero is added to keep two: a
                // tab (9) becomes %09.
                if (ch < 16) {
                    out.append('0');
                }
                out.append(Integer.toHexString(ch).toUpperCase());
            } else {
                out.append(ch);
            }
        }
        return out.toString();
    }
    
        
    public final void submitRegistration()
    {
        
        // Only the final else sets this, so the request is sent only after every check passes.
        boolean createStoreFlag=false;
        // Checks run in this order: empty name, empty mobile, empty e-mail, mobile length, e-mail
        // format. Only the first failing field is reported and focused.
        if(nameField.getText() == null || nameField.getText().length() <= 0 )
        {
            Dialog.show("Alert", "Please enter your name", "OK", null);       
            nameField.setFocused(true);
    
            
        }
        else if(mobileField.getText() == null || mobileField.getText().length() <= 0)
        {
            Dialog.show("Alert", "Please enter mobile number", "OK", null);       
            mobileField.setFocused(true);
            
        }
        else if(emailField.getText() == null || emailField.getText().length() <= 0)
        {
            Dialog.show("Alert", "Please enter email address", "OK", null);            
            emailField.setFocused(true);
            
        }
        
        else if(mobileField.getText().length()<10)
        {
                // Only the length is checked, so any text of 10 or more characters passes, while
                // "12345" fails.
                Dialog.show("Alert", "Please enter a valid mobile number", "OK", null);       
                mobileField.setFocused(true);            
        
        }
        
        else if(emailField.getText().indexOf("@") ==-1 || emailField.getText().indexOf(".") == -1)
        {
                Dialog.show("Alert", "Please enter a valid email address", "OK", null);            
                emailField.setFocused(true);
        }        
        else
            createStoreFlag=true;
          
        if(createStoreFlag)
        {
            
            System.out.println("SPACE");
            // replace every space in the name with an underscore
            while(nameField.getText().indexOf(" ")!=-1)
            {
            
            nameField.getText().replace(' ', '_');
                    // Each pass splices an underscore over the first space that remains, so "John
                    // Doe Smith" becomes "John_Doe Smith" and then "John_Doe_Smith", and the loop
                    // ends when no space is left.
                    int i=nameField.getText().indexOf(" ");
                    String before=nameField.getText().substring(0, i);
                    String after=nameField.getText().substring(i+1);
                    nameField.setText(before+"_"+after);
                    System.out.println("name"+nameField.getText());
            }
        
        // The name has already lost its spaces, and encodeParam still escapes its other special
        // characters and those of the mobile and e-mail values.
        String regUrl = baseUrl+"signup.php?action=signup&name="+encodeParam(nameField.getText())+"&mobile="+encodeParam(mobileField.getText())+"&emailid="+encodeParam(emailField.getText());
                
        System.out.println("regUrl is::"+regUrl);
      
        HttpConnection c = null;
        InputStream is = null;
        try {
            // The request is sent when the input stream is opened, using the connection's default
            // GET method.
            c = (HttpConnection) Connector.open(regUrl);
            is = c.openInputStream();
            StringBuffer b = new StringBuffer("");
            int ch;
            // Each byte is cast to one char, so a multi-byte reply comes out one char per byte.
            while ((ch = is.read()) != -1) {
                b.append((char) ch);
            }
            String data =b.toString();
            System.out.println("data is::"+data);
            // A reply of zero or one character counts as no registration: no dialog is shown and
            // nothing is stored.
            if (data != null && data.length() > 1) {
                Dialog.show("Registration", data, "OK", null);
                // Opens the store, creating it if needed, with write access for any suite. Each
                // successful registration adds one more record and leaves older ones in place.
                RecordStore recordStore = RecordStore.openRecordStore("CRICKET_QUIZ", true, RecordStore.AUTHMODE_ANY, true);
                recordStore.addRecord(emailField.getText().getBytes(), 0, emailField.getText().getBytes().length);
                recordStore.closeRecordStore();   
                QuizMIDlet.hasStoredQuiz = true;
                QuizMIDlet.categoryMenu.refresh();

            }
        } catch (Exception e) {
             System.out.println("in catch of signup"+e.getMessage());
            // Any failure while connecting, reading or storing lands here and its message is shown
            // in a dialog.
            Dialog.show("Registration", e.getMessage(), "OK", null);
        } finally {
            try {
                // The stream is closed before the connection, and errors while closing are only
                // printed.
                if (is != null) {
                    is.close();
                }
                if (c != null) {
                    c.close();
                }
            } catch (IOException ioex) {
                ioex.printStackTrace();
            }
        }
        }
    }
}
