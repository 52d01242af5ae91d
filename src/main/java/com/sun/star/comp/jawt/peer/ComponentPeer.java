/*
 * Gives each AWT component a native window and translates between the two. Native callbacks, named
 * by the cb_ method names handed to the listener factories, become AWT events posted on the
 * toolkit's system event queue; a PaintEvent comes back through handleEvent, which paints with a
 * graphics from ImageFactory. Bounds set from AWT are moved into the coordinates of the nearest
 * native parent. The handles made in createInterface and createListener are shared by all later
 * calls, and the order init and dispose keep matters because setBounds needs the WindowListener.
 * Methods the toolkit has no counterpart for return fixed answers or do nothing.
 */
package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.image.FontMetricsImpl;
import com.sun.star.comp.jawt.image.ImageFactory;
import com.sun.star.comp.jawt.vcl.TKTFocusListener;
import com.sun.star.comp.jawt.vcl.TKTFontDescriptor;
import com.sun.star.comp.jawt.vcl.TKTKeyListener;
import com.sun.star.comp.jawt.vcl.TKTMouseListener;
import com.sun.star.comp.jawt.vcl.TKTMouseMotionListener;
import com.sun.star.comp.jawt.vcl.TKTPaintListener;
import com.sun.star.comp.jawt.vcl.TKTWindowDescriptor;
import com.sun.star.comp.jawt.vcl.TKTXDevice;
import com.sun.star.comp.jawt.vcl.TKTXInterface;
import com.sun.star.comp.jawt.vcl.TKTXLayoutConstraints;
import com.sun.star.comp.jawt.vcl.TKTXVclWindowPeer;

import java.awt.AWTEvent;
import java.awt.AWTException;
import java.awt.BufferCapabilities;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.PaintEvent;
import java.awt.image.ColorModel;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;
import java.awt.image.VolatileImage;
import java.awt.peer.ContainerPeer;
import java.awt.peer.LightweightPeer;

/**
 * Base of every peer: the AWT component's window in the native toolkit. init binds the window
 * and runs createInterface, createListener, addListener and setProperties, which subclasses
 * extend; dispose undoes them with removeListener, deleteListener and freeInterface.
 */
public class ComponentPeer
    implements java.awt.peer.ComponentPeer
{
    /**
     * The AWT component, set in init; events are posted with it as their source.
     */
    protected Component target;
    /**
     * Source of the event queue, the toolkit handle and image services.
     */
    protected Toolkit toolkit;
    /** The window handle the toolkit made for the target. */
    protected int xInterfaceRef;
    /**
     * Set by the first dispose, so later dispose calls do nothing and handleEvent stops painting.
     */
    protected boolean disposed;

    /**
     * Fetched from the window in createInterface; nearly every native call of this class goes
     * through it.
     */
    private int xVclWindowPeerRef;
    /**
     * The device that graphics, font metrics and offscreen drawing use.
     */
    private int xDeviceRef;
    /**
     * May be zero, in which case the size queries fall back to the target's size.
     */
    private int xLayoutConstraintsRef;
    /**
     * Relays window events, and setBounds switches it off around its own moves.
     */
    private WindowListener windowListener;
    /**
     * Native listener handles made in createListener and freed in deleteListener.
     */
    private int paintListenerRef;
    private int mouseListenerRef;
    private int mouseMotionListenerRef;
    private int keyListenerRef;
    private int focusListenerRef;

    protected ComponentPeer (Toolkit toolkit)
    {
        this.toolkit = toolkit;
    }

    ComponentPeer (int windowRef, Component target, Toolkit toolkit)
    {
        // Subclasses such as ChoicePeer use the protected constructor and call init themselves
        // once they have created their window.
        this(toolkit);
        init(windowRef, target);
    }

    protected void init (int windowRef, Component target)
    {
        // Zero means the toolkit made no window for the target.
        if (windowRef == 0)
        {
            throw new NullPointerException("ComponentPeer.init()");
        }
        this.target = target;
        this.xInterfaceRef = windowRef;
        // The mapping exists before the steps below run; createWindowDescriptor and setBounds find
        // peers through Toolkit.targetToPeer.
        Toolkit.targetCreatedPeer(target, this);

        // createInterface comes first because the listeners are registered on its window peer
        // handle.
        createInterface();
        createListener();
        addListener();
        // setProperties runs last because its setBounds call uses the WindowListener that
        // createListener makes.
        setProperties();
    }

    /**
     * True when the peer takes the colours its target inherits; native controls keep the
     * toolkit's own.
     */
    protected boolean inherit ()
    {
        // Subclasses that return false skip setForeground and setBackground in setProperties.
        return true;
    }

    /**
     * Describes a window for the target inside the window of its nearest native parent, at the
     * target's bounds.
     */
    static TKTWindowDescriptor createWindowDescriptor (Component target, int windowClass, String serviceName)
    {
        // Stays zero when no ancestor has a ComponentPeer, such as for a top-level window;
        // ancestors with other peers are skipped.
        int parentRef = 0;
        for (Component parent = target.getParent(); parent != null; parent = parent.getParent())
        {
            Object parentPeer = Toolkit.targetToPeer(parent);
            if (parentPeer instanceof ComponentPeer)
            {
                parentRef = ((ComponentPeer)parentPeer).getXVclWindowPeerRef();
                break;
            }
        }
        TKTWindowDescriptor descriptor = new TKTWindowDescriptor(parentRef, windowClass, serviceName);
        // The target's bounds as they stand; setBounds later adds the offsets of lightweight
        // parents.
        descriptor.bounds = target.getBounds();
        return descriptor;
    }

    public int getXInterfaceRef ()
    {
        return xInterfaceRef;
    }

    public int getXVclWindowPeerRef ()
    {
        return xVclWindowPeerRef;
    }

    public int getXDeviceRef ()
    {
        return xDeviceRef;
    }

    protected void createInterface ()
    {
        xVclWindowPeerRef = TKTXVclWindowPeer.getInterface(xInterfaceRef);
        xDeviceRef = TKTXDevice.getInterface(xInterfaceRef);
        xLayoutConstraintsRef = TKTXLayoutConstraints.getInterface(xInterfaceRef);
        // Only the window peer and device are required; a missing layout constraints handle is
        // allowed.
        if (xVclWindowPeerRef == 0 || xDeviceRef == 0)
        {
            throw new NullPointerException("ComponentPeer.createInterface()");
        }
    }

    protected void createListener ()
    {
        // The WindowListener receives the event queue and this peer.
        windowListener = new WindowListener(target, toolkit.getSystemEventQueueImpl(), this);
        paintListenerRef = TKTPaintListener.create(this, "cb_paint");
        mouseListenerRef = TKTMouseListener.create(this, "cb_mousePressed", "cb_mouseReleased",
                                                   "cb_mouseEntered", "cb_mouseExited");
        mouseMotionListenerRef = TKTMouseMotionListener.create(this, "cb_mouseDragged", "cb_mouseMoved");
        keyListenerRef = TKTKeyListener.create(this, "cb_keyPressed", "cb_keyReleased", "cb_keyTyped");
        focusListenerRef = TKTFocusListener.create(this, "cb_focusGained", "cb_focusLost");
        // Any zero listener handle aborts construction.
        if (paintListenerRef == 0 || mouseListenerRef == 0 || mouseMotionListenerRef == 0
            || keyListenerRef == 0 || focusListenerRef == 0)
        {
            throw new NullPointerException("ComponentPeer.createListener()");
        }
    }

    protected void addListener ()
    {
        // The window listener's native handle comes from the WindowListener object.
        TKTXVclWindowPeer.addWindowListener(xVclWindowPeerRef, windowListener.getXWindowListenerRef());
        TKTXVclWindowPeer.addPaintListener(xVclWindowPeerRef, paintListenerRef);
        TKTXVclWindowPeer.addMouseListener(xVclWindowPeerRef, mouseListenerRef);
        TKTXVclWindowPeer.addMouseMotionListener(xVclWindowPeerRef, mouseMotionListenerRef);
        TKTXVclWindowPeer.addKeyListener(xVclWindowPeerRef, keyListenerRef);
        TKTXVclWindowPeer.addFocusListener(xVclWindowPeerRef, focusListenerRef);
    }

    /**
     * Hands the target's bounds, font, colours, cursor, enabled state and visibility to the window.
     */
    protected void setProperties ()
    {
        Rectangle bounds = target.getBounds();
        // The op value is ignored by the five-argument setBounds.
        setBounds(bounds.x, bounds.y, bounds.width, bounds.height, SET_BOUNDS);
        setFont(target.getFont());
        // Colours are sent only for peers that inherit them.
        if (inherit())
        {
            setForeground(target.getForeground());
            setBackground(target.getBackground());
        }
        setCursor(target.getCursor());
        setEnabled(target.isEnabled());
        setVisible(target.isVisible());
    }

    protected void removeListener ()
    {
        // Both checks let teardown skip removal when construction stopped before listeners
        // existed.
        if (xVclWindowPeerRef != 0 && windowListener != null)
        {
            TKTXVclWindowPeer.removeWindowListener(xVclWindowPeerRef, windowListener.getXWindowListenerRef());
            TKTXVclWindowPeer.removePaintListener(xVclWindowPeerRef, paintListenerRef);
            TKTXVclWindowPeer.removeMouseListener(xVclWindowPeerRef, mouseListenerRef);
            TKTXVclWindowPeer.removeMouseMotionListener(xVclWindowPeerRef, mouseMotionListenerRef);
            TKTXVclWindowPeer.removeKeyListener(xVclWindowPeerRef, keyListenerRef);
            TKTXVclWindowPeer.removeFocusListener(xVclWindowPeerRef, focusListenerRef);
        }
    }

    protected void deleteListener ()
    {
        // A null windowListener marks the listeners as already freed, so a second call does
        // nothing.
        if (windowListener != null)
        {
            windowListener.dispose();
            windowListener = null;
            TKTPaintListener.free(paintListenerRef);
            TKTMouseListener.free(mouseListenerRef);
            TKTMouseMotionListener.free(mouseMotionListenerRef);
            TKTKeyListener.free(keyListenerRef);
            TKTFocusListener.free(focusListenerRef);
        }
    }

    protected void freeInterface ()
    {
        // The handles are freed in reverse of their creation, the window handle last, and the zero
        // check makes a second call harmless.
        if (xInterfaceRef != 0)
        {
            TKTXInterface.free(xLayoutConstraintsRef);
            TKTXDevice.free(xDeviceRef);
            TKTXVclWindowPeer.free(xVclWindowPeerRef);
            TKTXInterface.free(xInterfaceRef);
            xInterfaceRef = 0;
        }
    }

    public void dispose ()
    {
        if (!disposed)
        {
            disposed = true;
            // The peer is unmapped first, so later lookups through Toolkit.targetToPeer no longer
            // find it.
            Toolkit.targetDisposedPeer(target, this);
            removeListener();
            deleteListener();
            // The window is disposed after its listeners are detached and while its handle is
            // still valid.
            TKTXVclWindowPeer.dispose(xVclWindowPeerRef);
            freeInterface();
        }
    }

    void postEvent (AWTEvent event)
    {
        // Every event goes to the toolkit's system event queue and is dispatched later, not in the
        // native callback.
        toolkit.getSystemEventQueueImpl().postEvent(event);
    }

    /**
     * The bounds of the window, relative to its native parent.
     */
    public Rectangle getBounds ()
    {
        return TKTXVclWindowPeer.getPosSize(xVclWindowPeerRef);
    }

    /************************* the toolkit's callbacks *************************/

    public void cb_paint (int x, int y, int width, int height)
    {
        // The native paint request becomes a PAINT event, which handleEvent paints when
        // dispatched.
        postEvent(new PaintEvent(target, PaintEvent.PAINT, new Rectangle(x, y, width, height)));
    }

    public void cb_mousePressed (int wid, int x, int y, int buttons, int clickCount)
    {
        // The click count is passed on as the toolkit counts it.
        postMouseEvent(MouseEvent.MOUSE_PRESSED, x, y, buttons, clickCount);
    }

    /**
     * A release is followed by a click, as AWT's own peers report it.
     */
    public void cb_mouseReleased (int wid, int x, int y, int buttons, int clickCount)
    {
        postMouseEvent(MouseEvent.MOUSE_RELEASED, x, y, buttons, clickCount);
        postMouseEvent(MouseEvent.MOUSE_CLICKED, x, y, buttons, clickCount);
    }

    public void cb_mouseEntered (int wid, int x, int y, int buttons, int clickCount)
    {
        // Enter and exit events carry a click count of 0.
        postMouseEvent(MouseEvent.MOUSE_ENTERED, x, y, buttons, 0);
    }

    public void cb_mouseExited (int wid, int x, int y, int buttons, int clickCount)
    {
        postMouseEvent(MouseEvent.MOUSE_EXITED, x, y, buttons, 0);
    }

    public void cb_mouseDragged (int wid, int x, int y, int buttons)
    {
        postMouseEvent(MouseEvent.MOUSE_DRAGGED, x, y, buttons, 0);
    }

    public void cb_mouseMoved (int wid, int x, int y, int buttons)
    {
        postMouseEvent(MouseEvent.MOUSE_MOVED, x, y, buttons, 0);
    }

    /**
     * The toolkit's buttons are bits: 1 left, 2 middle, 4 right.
     */
    private void postMouseEvent (int id, int x, int y, int buttons, int clickCount)
    {
        // Example: buttons 5 (left and right) give BUTTON1_DOWN_MASK with BUTTON3_DOWN_MASK, the
        // reported button is BUTTON1 because the lowest bit wins, and the event is a popup trigger
        // since the right button is set.
        int modifiers = ((buttons & 1) != 0 ? InputEvent.BUTTON1_DOWN_MASK : 0)
            | ((buttons & 2) != 0 ? InputEvent.BUTTON2_DOWN_MASK : 0)
            | ((buttons & 4) != 0 ? InputEvent.BUTTON3_DOWN_MASK : 0);
        int button = (buttons & 1) != 0 ? MouseEvent.BUTTON1
            : (buttons & 2) != 0 ? MouseEvent.BUTTON2
            : (buttons & 4) != 0 ? MouseEvent.BUTTON3 : MouseEvent.NOBUTTON;
        // As MouseEvent's table has it: only a press, release or click changes a button, and
        // after a release or click the button is no longer down.
        if (id != MouseEvent.MOUSE_PRESSED && id != MouseEvent.MOUSE_RELEASED && id != MouseEvent.MOUSE_CLICKED)
        {
            // Moves, drags, enters and exits report no button but keep the down masks.
            button = MouseEvent.NOBUTTON;
        }
        else if (id != MouseEvent.MOUSE_PRESSED)
        {
            // A release or click clears the masks, so the button no longer counts as down.
            modifiers = 0;
        }
        // The popup trigger is set whenever the right button bit is present, for every kind of
        // event.
        postEvent(new MouseEvent(target, id, System.currentTimeMillis(), modifiers, x, y,
                                 clickCount, (buttons & 4) != 0, button));
    }

    public void cb_keyPressed (int wid, short nSvKeyCode, char keyChar, short modifier)
    {
        // The toolkit's key code is converted by KeyConvert.svToJavaKeyCode.
        postKeyEvent(KeyEvent.KEY_PRESSED, KeyConvert.svToJavaKeyCode(nSvKeyCode), keyChar, modifier);
    }

    public void cb_keyReleased (int wid, short nSvKeyCode, char keyChar, short modifier)
    {
        postKeyEvent(KeyEvent.KEY_RELEASED, KeyConvert.svToJavaKeyCode(nSvKeyCode), keyChar, modifier);
    }

    /**
     * Keys that give no character post no KEY_TYPED.
     */
    public void cb_keyTyped (int wid, short nSvKeyCode, char keyChar, short modifier)
    {
        if (keyChar != 0)
        {
            // KeyEvent accepts KEY_TYPED only with VK_UNDEFINED as its key code.
            postKeyEvent(KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, keyChar, modifier);
        }
    }

    /**
     * The toolkit's modifiers are bits: 1 shift, 2 control, 4 alt.
     */
    private void postKeyEvent (int id, int keyCode, char keyChar, short modifier)
    {
        // Example: modifier 3 gives SHIFT_DOWN_MASK with CTRL_DOWN_MASK.
        int modifiers = ((modifier & 1) != 0 ? InputEvent.SHIFT_DOWN_MASK : 0)
            | ((modifier & 2) != 0 ? InputEvent.CTRL_DOWN_MASK : 0)
            | ((modifier & 4) != 0 ? InputEvent.ALT_DOWN_MASK : 0);
        // A zero character becomes CHAR_UNDEFINED, which pressed and released keys may carry.
        postEvent(new KeyEvent(target, id, System.currentTimeMillis(), modifiers, keyCode,
                               keyChar == 0 ? KeyEvent.CHAR_UNDEFINED : keyChar));
    }

    public void cb_focusGained (int wid)
    {
        // Focus events carry no opposite component.
        postEvent(new FocusEvent(target, FocusEvent.FOCUS_GAINED));
    }

    public void cb_focusLost (int wid)
    {
        postEvent(new FocusEvent(target, FocusEvent.FOCUS_LOST));
    }

    /************************* java.awt.peer.ComponentPeer *************************/

    public boolean isObscured ()
    {
        // The window is never reported as obscured.
        return false;
    }

    public boolean canDetermineObscurity ()
    {
        return false;
    }

    public void setVisible (boolean visible)
    {
        TKTXVclWindowPeer.setVisible(xVclWindowPeerRef, visible);
    }

    public void setEnabled (boolean enabled)
    {
        TKTXVclWindowPeer.setEnable(xVclWindowPeerRef, enabled);
    }

    public void paint (Graphics graphics)
    {
        // Calls the target's paint directly with the caller's graphics.
        target.paint(graphics);
    }

    /**
     * On a printed page the host prints the window itself; then the target prints what it draws.
     */
    public void print (Graphics graphics)
    {
        if (graphics instanceof VCLPrintGraphics)
        {
            ((VCLPrintGraphics)graphics).printVCLComponent(xVclWindowPeerRef);
        }
        // The target prints in every case, after the host's print when there is one.
        target.print(graphics);
    }

    /**
     * AWT's call; the peers of this toolkit take bounds through setBounds(x, y, width, height).
     */
    public void setBounds (int x, int y, int width, int height, int op)
    {
        // The op is ignored, so every call sets both location and size.
        setBounds(x, y, width, height);
    }

    /**
     * Native bounds count from the nearest native parent, so the locations of the lightweight
     * parents in between are added.
     */
    public void setBounds (int x, int y, int width, int height)
    {
        // Example: a target at 5, 5 in a lightweight panel at 10, 20 inside a native frame gets
        // 15, 25; the walk stops at the first parent whose peer is not lightweight.
        for (Component parent = target.getParent(); parent != null; parent = parent.getParent())
        {
            if (!(Toolkit.targetToPeer(parent) instanceof LightweightPeer))
            {
                break;
            }
            x += parent.getX();
            y += parent.getY();
        }
        // The window's own move is not reported back to the target; a top window's component
        // events follow the host's bounds before and after it.
        Rectangle old = target instanceof Window ? getBounds() : null;
        // The listener is switched off only around the native move.
        windowListener.enable(false);
        TKTXVclWindowPeer.setPosSize(xVclWindowPeerRef, x, y, width, height);
        windowListener.enable(true);
        if (old != null)
        {
            // Only for Window targets, the component events are posted from the bounds before and
            // after the move.
            windowListener.postComponentEvents(old, getBounds());
        }
    }

    /**
     * Paints the target with a graphics on its window: PAINT calls paint, UPDATE calls update.
     */
    public void handleEvent (AWTEvent event)
    {
        if (event instanceof PaintEvent && !disposed)
        {
            // Each event gets a fresh graphics, which is disposed at the end.
            Graphics graphics = getGraphics();
            Rectangle area = ((PaintEvent)event).getUpdateRect();
            // Clipping to the update rectangle confines painting to the damaged area.
            graphics.clipRect(area.x, area.y, area.width, area.height);
            if (event.getID() == PaintEvent.UPDATE)
            {
                target.update(graphics);
            }
            else
            {
                target.paint(graphics);
            }
            graphics.dispose();
        }
    }

    /**
     * Nothing is merged, so every paint event is painted on its own.
     */
    public void coalescePaintEvent (PaintEvent event)
    {
    }

    public Point getLocationOnScreen ()
    {
        // Screen coordinates of the window, as the toolkit reports them.
        return TKTXVclWindowPeer.getLocationOnScreen(xVclWindowPeerRef);
    }

    /**
     * The sizes the toolkit computes for the window, or its current size where it has none.
     */
    public Dimension getPreferredSize ()
    {
        return xLayoutConstraintsRef != 0 ? TKTXLayoutConstraints.getPreferredSize(xLayoutConstraintsRef)
                                          : target.getSize();
    }

    public Dimension getMinimumSize ()
    {
        return xLayoutConstraintsRef != 0 ? TKTXLayoutConstraints.getMinimumSize(xLayoutConstraintsRef)
                                          : target.getSize();
    }

    public ColorModel getColorModel ()
    {
        return toolkit.getColorModel();
    }

    public Graphics getGraphics ()
    {
        // The graphics takes the target's current colours and font; passing no metrics makes it
        // create its own.
        return ImageFactory.createGraphics(getXDeviceRef(), toolkit.getXToolkitRef(), target.getForeground(),
                                           target.getBackground(), target.getFont(), null);
    }

    public FontMetrics getFontMetrics (Font font)
    {
        // New metrics from the device on every call, without reuse.
        return new FontMetricsImpl(font, getXDeviceRef());
    }

    public void setForeground (Color color)
    {
        // A null colour is ignored; the colour goes to the toolkit as an ARGB int.
        if (color != null)
        {
            TKTXVclWindowPeer.setForeground(xVclWindowPeerRef, color.getRGB());
        }
    }

    public void setBackground (Color color)
    {
        if (color != null)
        {
            TKTXVclWindowPeer.setBackground(xVclWindowPeerRef, color.getRGB());
        }
    }

    public void setFont (Font font)
    {
        if (font != null)
        {
            // A null font is ignored; the font reaches the toolkit as a TKTFontDescriptor.
            TKTXVclWindowPeer.setControlFont(xVclWindowPeerRef, new TKTFontDescriptor(font));
        }
    }

    public void updateCursorImmediately ()
    {
        // Sends the target's current cursor again.
        setCursor(target.getCursor());
    }

    public boolean requestFocus (Component lightweightChild, boolean temporary,
                                 boolean focusedWindowChangeAllowed, long time, FocusEvent.Cause cause)
    {
        // Asks the toolkit for focus and reports success without waiting for it.
        TKTXVclWindowPeer.setFocus(xVclWindowPeerRef);
        return true;
    }

    public boolean isFocusable ()
    {
        return true;
    }

    public Image createImage (int width, int height)
    {
        // Offscreen images come from ImageFactory on the toolkit, for this target.
        return ImageFactory.createOffscreenImage(toolkit.getXToolkitRef(), width, height, target);
    }

    public VolatileImage createVolatileImage (int width, int height)
    {
        return null;
    }

    public GraphicsConfiguration getGraphicsConfiguration ()
    {
        return null;
    }

    public boolean handlesWheelScrolling ()
    {
        return false;
    }

    /**
     * The toolkit has no page flipping, so AWT falls back to blitting.
     */
    public void createBuffers (int numBuffers, BufferCapabilities caps) throws AWTException
    {
        throw new AWTException("ComponentPeer.createBuffers(): no page flipping");
    }

    public Image getBackBuffer ()
    {
        return null;
    }

    public void flip (int x1, int y1, int x2, int y2, BufferCapabilities.FlipContents flipAction)
    {
    }

    public void destroyBuffers ()
    {
    }

    public void reparent (ContainerPeer newContainer)
    {
    }

    public boolean isReparentSupported ()
    {
        return false;
    }

    public void layout ()
    {
    }

    public void applyShape (sun.java2d.pipe.Region shape)
    {
    }

    public void setZOrder (java.awt.peer.ComponentPeer above)
    {
    }

    public boolean updateGraphicsData (GraphicsConfiguration gc)
    {
        return false;
    }

    public GraphicsConfiguration getAppropriateGraphicsConfiguration (GraphicsConfiguration gc)
    {
        return gc;
    }

    /************************* the older peer methods *************************/

    public void setCursor (java.awt.Cursor cursor)
    {
        // Cursor here is this package's class, not java.awt.Cursor; the window gets
        // Cursor.getSVType of the AWT cursor's type.
        TKTXVclWindowPeer.setPointer(xVclWindowPeerRef, Cursor.getSVType(cursor.getType()));
    }

    public void requestFocus ()
    {
        TKTXVclWindowPeer.setFocus(xVclWindowPeerRef);
    }

    public boolean isFocusTraversable ()
    {
        return true;
    }


    public void reshape (int x, int y, int width, int height)
    {
        // The older methods below forward to their current counterparts.
        setBounds(x, y, width, height);
    }

    public void show ()
    {
        setVisible(true);
    }

    public void hide ()
    {
        setVisible(false);
    }

    public void enable ()
    {
        setEnabled(true);
    }

    public void disable ()
    {
        setEnabled(false);
    }

    public Dimension minimumSize ()
    {
        return getMinimumSize();
    }

    public Dimension preferredSize ()
    {
        return getPreferredSize();
    }

    public void repaint (long time, int x, int y, int width, int height)
    {
        // The time is not used; the area goes to the toolkit's invalidate.
        TKTXVclWindowPeer.invalidate(xVclWindowPeerRef, x, y, width, height);
    }

    public java.awt.Toolkit getToolkit ()
    {
        return toolkit;
    }

    public Image createImage (ImageProducer producer)
    {
        // The image methods below forward to the toolkit.
        return toolkit.createImage(producer);
    }

    public boolean prepareImage (Image image, int width, int height, ImageObserver observer)
    {
        return toolkit.prepareImage(image, width, height, observer);
    }

    public int checkImage (Image image, int width, int height, ImageObserver observer)
    {
        return toolkit.checkImage(image, width, height, observer);
    }
}
