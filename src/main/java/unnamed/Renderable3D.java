package unnamed;

import javax.microedition.m3g.Graphics3D;

/**
 * Render hook for M3G content.
 */
public interface Renderable3D {
    /**
     * Called with the Graphics3D to draw into; implementations issue their M3G rendering through
     * it.
     */
    void render(Graphics3D graphics);
}
