package galvevia;

public abstract class BelnoNorViewModelNames {

    /**
     * This must stay equal to the fully qualified name of BelnoNorViewModel if that class is
     * renamed or moved.
     */
    public static String getViewModelClassName() {
        return "jp.co.valvilio.kc.rakutencardapp.android.belnonor.viewmodel.BelnoNorViewModel";
    }

}
