package home.viewmodel;

import hb.a_2;
import z9.b_2;

public abstract class ReductionPointDialogViewModelHolder implements a_2 {
    public static String get() {
        // Returns b_2.c applied to this view model's class name string.
        return b_2.c(ReductionPointDialogViewModelName.getClassName());
    }
}
