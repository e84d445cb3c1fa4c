/**
 * Page for the name and ID of a multilingual linguistic sort, whose new IDs come from the
 * multilingual range.
 */
public class COGeneralPage82 extends COGeneralPage
{
    /**
     * Same page, but its IDs are taken from and given back to the multilingual range.
     */
    int newID()
    {
	return GetInfo.sharedInstance().getNewMultiLinguisticID();
    }

    void decNewID()
    {
	GetInfo.sharedInstance().decNewMultiLinguisticID();
    }
}
