/*
 * Implements the AWT toolkit on top of a native toolkit reached through the TKTX native bindings,
 * and creates a peer object for each AWT component and menu type. The static initializer loads the
 * native library named by the com.sun.star.tktlib property and initializes it. The constructor
 * then creates the native toolkit service and keeps only its toolkit interface handle. Font
 * metrics, the font list and the screen resolution use a small screen-compatible device that is
 * created on first use and freed with the toolkit handle in finalize. A static table shared by all
 * instances maps AWT targets to their peers, and the package-level helpers record, look up and
 * drop those pairs.
 */
package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.image.FontMetricsImpl;
import com.sun.star.comp.jawt.image.ImageFactory;
import com.sun.star.comp.jawt.vcl.TKTDeviceInfo;
import com.sun.star.comp.jawt.vcl.TKTFontDescriptor;
import com.sun.star.comp.jawt.vcl.TKTWindowDescriptor;
import com.sun.star.comp.jawt.vcl.TKTXDevice;
import com.sun.star.comp.jawt.vcl.TKTXInit;
import com.sun.star.comp.jawt.vcl.TKTXInterface;
import com.sun.star.comp.jawt.vcl.TKTXServiceManager;
import com.sun.star.comp.jawt.vcl.TKTXToolkit;
import com.sun.star.comp.jawt.vcl.TKTXVclWindowPeer;
import com.sun.star.comp.jawt.vcl.datatransfer.Clipboard;
import com.sun.star.lib.sandbox.ResourceProxy;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.CheckboxMenuItem;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.List;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.ScrollPane;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.awt.image.ColorModel;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;
import java.awt.peer.DesktopPeer;
import java.awt.peer.FontPeer;
import java.net.URL;
import java.util.Hashtable;
import java.util.Properties;

import sun.awt.image.ByteArrayImageSource;
import sun.awt.image.FileImageSource;
import sun.awt.image.URLImageSource;

public class Toolkit
        extends java.awt.Toolkit
        implements sun.awt.ComponentFactory {

    /**
     * Keyed by AWT target with the peer as value; because Hashtable accepts no null keys or
     * values, recording a pair with a null target or peer throws NullPointerException.
     */
    private static final Hashtable peerMap = new Hashtable();

    static void targetCreatedPeer(Object target, Object peer) {
        peerMap.put(target, peer);
    }

    static Object targetToPeer(Object target) {
        // A null target returns null without touching the table.
        return target != null ? peerMap.get(target) : null;
    }

    static void targetDisposedPeer(Object target, Object peer) {
        if (target != null && peer != null) {
            synchronized (peerMap) {
                // The entry is removed only while it still points at this peer, so disposing an
                // old peer cannot drop a newer peer already recorded for the same target; holding
                // the table's lock makes the compare and the remove one step.
                if (peerMap.get(target) == peer) {
                    peerMap.remove(target);
                }
                return;
            }
        }
    }
    static final boolean WRKARND_NETSCAPE_FOCUS = true;
    /**
     * Native toolkit handle; 0 means none, either because creation failed or because finalize has
     * freed it.
     */
    private int xToolkitRef;
    /**
     * Stays 0 until the first font or resolution query creates the device.
     */
    private int xDeviceRef;
    /**
     * Null until createScreenCompatibleDevice has run; it is read once and then cached.
     */
    private TKTDeviceInfo deviceInfo;
    private EventQueue eventQueue;
    private Clipboard systemClipboard;
    private Font defaultFont;
    private static boolean inInit;

    static {
        // On the platform matched by this os.name prefix, an extra library is loaded before the
        // toolkit library.
        if (System.getProperty("os.name").startsWith("OS/2")) {
            System.loadLibrary("javaw");
        }

        // With no library name set, class initialization fails, so no Toolkit can be constructed.
        String lib = System.getProperty("com.sun.star.tktlib", null);
        if (lib != null) {

            System.loadLibrary(lib);
            // A nonzero return code means the native side failed to start; the code is carried in
            // the error.
            int err = TKTXInit.init();
            if (err != 0) {
                throw new ExceptionInInitializerError("TKTXInit failed with: " + err);
            }

        } else {
            throw new ExceptionInInitializerError("the DLL could not be found: " + System.getProperty("com.sun.star.TKTLib"));
        }
    }

    // the argument is not used
    public Toolkit(int unused) {

        // The service name can be overridden by the com.sun.star.vcltoolkit property and defaults
        // to com.sun.star.awt.Toolkit.
        String srvname = System.getProperty("com.sun.star.vcltoolkit", "com.sun.star.awt.Toolkit");
        int xtkRef = TKTXServiceManager.createInstance(srvname);

        // A zero handle means the service manager could not create the instance.
        if (xtkRef == 0) {
            throw new NullPointerException("can't create instance of " + srvname);
        }

        this.xToolkitRef = TKTXToolkit.getInterface(xtkRef);
        // Only the toolkit interface obtained from the instance is kept, so the instance handle
        // itself is released right away.
        TKTXInterface.free(xtkRef);

        // Made eagerly here, so getSystemEventQueueImpl normally returns this queue without
        // creating one.
        this.eventQueue = new EventQueue();
    }

    public Toolkit() {
        // The argument of the other constructor is ignored, so both constructors behave the same.
        this(0);

    }

    /**
     * The device is created at 10 by 10 pixels; in this class it serves only font metrics, the
     * font list and the device info.
     */
    private void createScreenCompatibleDevice() {
        this.xDeviceRef = TKTXToolkit.createScreenCompatibleDevice(this.xToolkitRef, 10, 10);
        if (this.xDeviceRef == 0) {
            throw new NullPointerException("Toolkit(empty: xDeviceRef)");
        }

        this.deviceInfo = TKTXDevice.getInfo(this.xDeviceRef);
    }

    public Font getDefaultFont() {

        if (this.defaultFont == null) {
            // Built on first request and then reused: Times, plain, 12 points.
            this.defaultFont = new Font("Times", Font.PLAIN, 12);
        }

        return this.defaultFont;
    }

    public int getXToolkitRef() {
        return this.xToolkitRef;
    }

    @Override
    public void finalize() {
        // Zeroing the references makes a second call do nothing.
        if (this.xDeviceRef != 0) {
            TKTXDevice.free(this.xDeviceRef);
            this.xDeviceRef = 0;
        }
        if (this.xToolkitRef != 0) {
            TKTXToolkit.free(this.xToolkitRef);
            this.xToolkitRef = 0;
        }
    }

    public void beep() {
        TKTXToolkit.beep();
    }

    public int checkImage(Image image, int width, int height, ImageObserver observer) {
        // Image loading state is tracked by ImageFactory, not by the toolkit.
        return ImageFactory.checkImage(image, width, height, observer);
    }

    @Override
    public java.awt.peer.ButtonPeer createButton(Button button) {
        return new ButtonPeer(button, this);
    }

    @Override
    public java.awt.peer.CanvasPeer createCanvas(Canvas canvas) {
        return new CanvasPeer(canvas, this);
    }

    @Override
    public java.awt.peer.CheckboxPeer createCheckbox(Checkbox checkbox) {
        return new CheckboxPeer(checkbox, this);
    }

    @Override
    public java.awt.peer.CheckboxMenuItemPeer createCheckboxMenuItem(CheckboxMenuItem item) {
        return new CheckboxMenuItemPeer(item);
    }

    @Override
    public java.awt.peer.ChoicePeer createChoice(Choice choice) {
        return new ChoicePeer(choice, this);
    }

    @Override
    public java.awt.peer.DialogPeer createDialog(Dialog dialog) {
        return new DialogPeer(dialog, this);
    }

    @Override
    public java.awt.peer.FileDialogPeer createFileDialog(FileDialog dialog) {
        return new FileDialogPeer(dialog, this);
    }

    @Override
    public java.awt.peer.FramePeer createFrame(Frame frame) {

        java.awt.peer.FramePeer peer = null;

        // An EmbeddedFrame gets an EmbeddedFramePeer only when it carries a nonzero peer handle;
        // with handle 0 it gets an ordinary FramePeer, like any other frame.
        if (frame instanceof EmbeddedFrame) {
            EmbeddedFrame embeddedFrame = (EmbeddedFrame) frame;
            if (embeddedFrame.getPeerHandle() != 0) {
                peer = new EmbeddedFramePeer(embeddedFrame, this);
            } else {
                peer = new FramePeer(frame, this);
            }
        } else {
            peer = new FramePeer(frame, this);
        }

        return peer;
    }

    public Image createImage(byte[] data, int offset, int length) {
        // Reads length bytes of data starting at offset and decodes them as an image.
        return ImageFactory.createBitmapImage(new ByteArrayImageSource(data, offset, length));
    }

    public Image createImage(ImageProducer producer) {
        return ImageFactory.createBitmapImage(producer);
    }

    public Image createImage(URL url) {
        // The URL is fetched through ResourceProxy, and the image is built from the producer of
        // the loaded resource.
        return this.createImage(ResourceProxy.load(url, null).getImageProducer());
    }

    public Image createImage(String filename) {
        return ImageFactory.createBitmapImage(new FileImageSource(filename));
    }

    @Override
    public java.awt.peer.LabelPeer createLabel(Label label) {
        return new LabelPeer(label, this);
    }

    @Override
    public java.awt.peer.ListPeer createList(List list) {
        return new ListPeer(list, this);
    }

    @Override
    public java.awt.peer.MenuPeer createMenu(Menu menu) {
        // Menus and popup menus both get a PopupMenuPeer.
        return new PopupMenuPeer(menu);
    }

    @Override
    public java.awt.peer.MenuBarPeer createMenuBar(MenuBar menuBar) {
        return new MenuBarPeer(menuBar);
    }

    @Override
    public java.awt.peer.MenuItemPeer createMenuItem(MenuItem item) {
        return new MenuItemPeer(item);
    }

    @Override
    public java.awt.peer.PanelPeer createPanel(Panel panel) {
        return new PanelPeer(panel, this);
    }

    @Override
    public java.awt.peer.PopupMenuPeer createPopupMenu(PopupMenu menu) {
        return new PopupMenuPeer(menu);
    }

    @Override
    public java.awt.peer.ScrollbarPeer createScrollbar(Scrollbar scrollbar) {
        return new ScrollbarPeer(scrollbar, this);
    }

    @Override
    public java.awt.peer.ScrollPanePeer createScrollPane(ScrollPane pane) {
        return new ScrollPanePeer(pane, this);
    }

    @Override
    public java.awt.peer.TextAreaPeer createTextArea(TextArea area) {
        return new TextAreaPeer(area, this);
    }

    @Override
    public java.awt.peer.TextFieldPeer createTextField(TextField field) {
        return new TextFieldPeer(field, this);
    }

    @Override
    public java.awt.peer.WindowPeer createWindow(Window window) {
        return new WindowPeer(window, this);
    }

    public ColorModel getColorModel() {
        return ColorModel.getRGBdefault();
    }

    public FontMetrics getFontMetrics(Font font) {

        // Creates the device lazily, as getFontList does.
        if (this.xDeviceRef == 0) {
            this.createScreenCompatibleDevice();
        }

        return new FontMetricsImpl(font, this.xDeviceRef);
    }

    public String[] getFontList() {

        if (this.xDeviceRef == 0) {
            this.createScreenCompatibleDevice();
        }

        // Names are copied in the order the device returns them, and duplicates are kept.
        TKTFontDescriptor[] descriptors = TKTXDevice.getFontDescriptors(this.xDeviceRef);
        String[] names = new String[descriptors.length];

        for (int i = 0; i < descriptors.length; ++i) {
            names[i] = descriptors[i].Name;
        }

        return names;

    }

    public FontPeer getFontPeer(String name, int style) {
        // The font peer is built from name and style alone and holds no reference to this toolkit.
        return new com.sun.star.comp.jawt.image.FontPeer(name, style);
    }

    public Image getImage(String filename) {
        return this.createImage(new FileImageSource(filename));
    }

    public Image getImage(URL url) {
        return this.createImage(new URLImageSource(url));
    }

    public java.awt.PrintJob getPrintJob(Frame frame, String jobTitle, Properties props) {
        // The frame and properties are ignored; only this toolkit and the title reach the print
        // job.
        return PrintJob.getPrintJob(this, jobTitle);
    }

    /**
     * Converts the device's horizontal pixels per meter to pixels per inch and truncates, e.g.
     * 3780 pixels per meter times 0.0254 gives 96.012, returned as 96.
     */
    public int getScreenResolution() {
        if (this.deviceInfo == null) {
            this.createScreenCompatibleDevice();
        }

        // pixels per meter to pixels per inch
        return (int) (this.deviceInfo.PixelPerMeterX * 0.0254);
    }

    public Dimension getScreenSize() {
        // Reports the native work area, so the result is the width and height of that rectangle
        // and its position is dropped.
        Rectangle workArea = TKTXToolkit.getWorkArea(this.xToolkitRef);
        return new Dimension(workArea.width, workArea.height);
    }

    public java.awt.datatransfer.Clipboard getSystemClipboard() {
        // The clipboard permission is checked on every call, before the clipboard is created or
        // returned.
        SecurityManager securityManager = System.getSecurityManager();
        if (securityManager != null) {
            securityManager.checkPermission(new java.awt.AWTPermission("accessClipboard"));
        }

        if (this.systemClipboard == null) {
            // Each toolkit creates one clipboard on first use and returns that same one
            // afterwards.
            this.systemClipboard = new Clipboard();
        }

        return this.systemClipboard;
    }

    protected EventQueue getSystemEventQueueImpl() {

        if (this.eventQueue == null) {
            this.eventQueue = new EventQueue();
        }

        return this.eventQueue;
    }

    public boolean prepareImage(Image image, int width, int height, ImageObserver observer) {
        return ImageFactory.prepareImage(image, width, height, observer);
    }

    public void sync() {
    }

    int createScreenCompatibleDevice(int width, int height) {
        // Unlike the private overload, this stores nothing in the toolkit and hands the new device
        // handle to the caller.
        return TKTXToolkit.createScreenCompatibleDevice(this.xToolkitRef, width, height);
    }

    int createWindow(TKTWindowDescriptor descriptor) {
        // Returns the native handle of the new window, built from the descriptor's class and
        // bounds.
        return TKTXToolkit.createWindow(this.xToolkitRef, descriptor);
    }

    static boolean equal(int first, int second) {
        return false;
    }

    static void setDefaultTopProperties(Component component, ComponentPeer peer) {
        // Single-element arrays serve as out parameters that getStyles fills with the native
        // foreground and background colors.
        int[] foregroundRgb = new int[1];
        int[] backgroundRgb = new int[1];
        TKTFontDescriptor styles = TKTXVclWindowPeer.getStyles(peer.getXVclWindowPeerRef(), (short) 0, foregroundRgb, backgroundRgb);
        Color background = component.getBackground();
        // Colors and a font the component already has are kept; only null ones take the native
        // style values.
        component.setBackground(background == null ? new Color(backgroundRgb[0] ^ 0xff000000) : background);
        Color foreground = component.getForeground();
        foreground = foreground == null ? new Color(foregroundRgb[0] ^ 0xff000000) : foreground;
        component.setForeground(foreground);
        Font font = component.getFont();
        // The fallback font is plain, using the name and height from the native style descriptor.
        component.setFont(font == null ? new Font(styles.Name, Font.PLAIN, styles.Height) : font);
    }

    static Object getObjectField(Object object, String fieldName, String signature) {
        // The field is read by name and signature through the native toolkit binding.
        return TKTXToolkit.getObjectField(object, fieldName, signature);
    }

    public DesktopPeer createDesktopPeer(Desktop desktop) {
        throw new AbstractMethodError();
    }

    /**
     * The toolkit's dialogs are modeless or modal to the whole application.
     */
    public boolean isModalityTypeSupported(Dialog.ModalityType modalityType) {
        return modalityType == Dialog.ModalityType.MODELESS || modalityType == Dialog.ModalityType.APPLICATION_MODAL;
    }

    public boolean isModalExclusionTypeSupported(Dialog.ModalExclusionType modalExclusionType) {
        // Only NO_EXCLUDE is reported, so no window can be exempted from a modal dialog's
        // blocking.
        return modalExclusionType == Dialog.ModalExclusionType.NO_EXCLUDE;
    }

    public java.util.Map<java.awt.font.TextAttribute, ?> mapInputMethodHighlight(java.awt.im.InputMethodHighlight highlight) {
        // Returning null supplies no text attributes for input method highlights.
        return null;
    }
}
