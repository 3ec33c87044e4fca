package unnamed;

import java.io.Serializable;

/**
 * One city or district: its id, name and code.
 */
public class CityItem implements Serializable {
	public int id;
	public String name = "";
	public String code = "";
}
