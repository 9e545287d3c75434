// Stand-in for the host platform: the type of a bill, whose number is kept under "billno".
package kd.bos.entity;

public class BillEntityType extends MainEntityType {

	private static final long serialVersionUID = 1L;

	public BillEntityType(String name) {
		super(name);
	}

	public String getBillNo() {
		return "billno";
	}
}
