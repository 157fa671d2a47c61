// Stand-in for the Google Mobile Ads SDK (not served by any registry): the mediation adapter creator.
package unnamed;

public class MediationAdapterCreator {
}
