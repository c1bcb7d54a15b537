package unnamed;

/**
 * A screen that draws itself over the whole display, without title or soft keys.
 */
public class CanvasComponent extends Screen {

    public CanvasComponent() {
    }

    /**
     * Paints the background; subclasses draw over it.
     */
    public void paint(GraphicsContext g) {
        paintBackground(g, false);
    }
}
