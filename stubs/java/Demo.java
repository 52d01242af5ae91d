/*
 * The README's example: a Frame titled "Demo" with a Button "OK" and a TextField. It prints each
 * AWT event it gets and exits when its frame is closed.
 */
import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class Demo {
    public static void main(String[] args) {
        Toolkit.getDefaultToolkit().addAWTEventListener(System.out::println,
            AWTEvent.ACTION_EVENT_MASK | AWTEvent.ITEM_EVENT_MASK | AWTEvent.TEXT_EVENT_MASK
            | AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK | AWTEvent.FOCUS_EVENT_MASK
            | AWTEvent.WINDOW_EVENT_MASK);
        Frame frame = new Frame("Demo");
        frame.setLayout(new FlowLayout());
        frame.add(new Button("OK"));
        frame.add(new TextField(20));
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                frame.dispose();
                System.exit(0);
            }
        });
        frame.setBounds(100, 100, 300, 120);
        frame.setVisible(true);
    }
}
