/*
 * Stand-in for the screen and input of the native toolkit's user: one command a line on standard
 * input, window ids as list prints them. A command that can't be applied says so on one line.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;

public final class Console {
    private Console() {
    }

    public static void start(InputStream in, PrintStream out) {
        Thread thread = new Thread(() -> {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            try {
                for (String line; (line = reader.readLine()) != null; ) {
                    if (!line.isBlank()) {
                        run(line.trim(), out);
                    }
                }
            } catch (IOException e) {
                out.println("console: " + e);
            }
        }, "stand-in console");
        thread.setDaemon(true);
        thread.start();
    }

    /** Runs one command line. */
    public static void run(String line, PrintStream out) {
        String[] words = line.split("\\s+", 4);
        try {
            switch (words[0]) {
                case "list":
                    User.list().forEach(out::println);
                    break;
                case "printed":
                    User.printed().forEach(out::println);
                    break;
                case "press":
                    User.press(win(words, 1));
                    break;
                case "toggle":
                    User.toggle(win(words, 1));
                    break;
                case "type":
                    User.type(win(words, 1), line.split("\\s+", 3)[2]);
                    break;
                case "key":
                    User.key(win(words, 1), number(words, 2), words.length > 3 ? words[3].charAt(0) : 0);
                    break;
                case "select":
                    User.select(win(words, 1), number(words, 2));
                    break;
                case "dblclick":
                    User.dblclick(win(words, 1), number(words, 2));
                    break;
                case "scroll":
                    User.scroll(win(words, 1), number(words, 2));
                    break;
                case "mouse": {
                    String[] args = line.split("\\s+");
                    User.mouse(win(args, 1), args[2], number(args, 3), number(args, 4));
                    break;
                }
                case "focus":
                    User.focus(win(words, 1));
                    break;
                case "paint":
                    User.paint(win(words, 1));
                    break;
                case "close":
                    User.close(win(words, 1));
                    break;
                case "activate":
                    User.activate(win(words, 1));
                    break;
                case "deactivate":
                    User.deactivate(win(words, 1));
                    break;
                case "minimize":
                    User.minimize(win(words, 1));
                    break;
                case "normalize":
                    User.normalize(win(words, 1));
                    break;
                case "move":
                    User.move(win(words, 1), number(words, 2), number(words, 3));
                    break;
                case "size":
                    User.size(win(words, 1), number(words, 2), number(words, 3));
                    break;
                case "menu":
                    User.menu(win(words, 1), number(words, 2));
                    break;
                case "end":
                    User.end(win(words, 1), number(words, 2), words.length > 3 ? words[3] : null);
                    break;
                case "snap":
                    User.snap(win(words, 1), new File(words[2]));
                    break;
                default:
                    throw new IllegalArgumentException("no command " + words[0]);
            }
        } catch (RuntimeException e) {
            out.println("can't apply \"" + line + "\": " + e.getMessage());
        }
    }

    private static Win win(String[] words, int index) {
        return Host.window(number(words, index));
    }

    private static int number(String[] words, int index) {
        if (index >= words.length) {
            throw new IllegalArgumentException("too few words");
        }
        try {
            return Integer.parseInt(words[index]);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("not a number: " + words[index]);
        }
    }
}
