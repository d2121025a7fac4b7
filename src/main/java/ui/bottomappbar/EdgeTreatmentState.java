/*
 * Mutable holder of six public float values on top of the material EdgeTreatment, marked
 * Cloneable; it adds no behaviour of its own.
 */
package ui.bottomappbar;

import com.google.android.material.shape.EdgeTreatment;

public class EdgeTreatmentState extends EdgeTreatment implements Cloneable {
    public float cradleRadius;
    public float cradleVerticalOffset;
    public float fabMargin;
    public float cornerRadius;
    public float topInset;
    public float horizontalOffset;

    public EdgeTreatmentState() {}
}
