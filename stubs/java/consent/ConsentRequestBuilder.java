// Stand-in for UMP's consent request parameter builder: whether the player is under the age of consent.
package consent;

public class ConsentRequestBuilder {
    public boolean underAge;
}
