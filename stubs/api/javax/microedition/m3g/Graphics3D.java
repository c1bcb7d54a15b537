/*
 * Stand-in for M3G (JSR-184), which no package registry serves: only the type Renderable3D names,
 * so that it compiles. Nothing renders 3D here.
 */
package javax.microedition.m3g;

public class Graphics3D {
}
