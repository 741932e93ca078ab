// Stand-in for iammert's MaterialIntroView co.mobiwise.materialintro.shape.FocusGravity: where on the
// target the spotlight circle is centred.
package co.mobiwise.materialintro.shape;

public enum FocusGravity {
    LEFT,
    CENTER,
    RIGHT
}
