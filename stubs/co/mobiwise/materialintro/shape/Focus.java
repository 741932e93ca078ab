// Stand-in for iammert's MaterialIntroView co.mobiwise.materialintro.shape.Focus: how much of the
// target the spotlight circle covers.
package co.mobiwise.materialintro.shape;

public enum Focus {
    ALL,
    MINIMUM,
    NORMAL
}
