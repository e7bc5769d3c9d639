// Stands in for androidx.constraintlayout.compose.Measurer under the obfuscated name b2.c_2 (see
// androidx.constraintlayout.compose.Measurer).
package b2;

public class c_2 extends androidx.constraintlayout.compose.Measurer {
}
