/*
 * Generated component type HiltDialogFragment casts to, then calls inject once.
 */
package announcement.ui;

public interface AnnouncementInjector
{
    void inject(AnnouncementDialogFragment fragment);
}
