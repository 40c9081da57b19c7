package com.iflytek.aimovie.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Seats: 1123 a hall's seat plan by section, 1124 the sold and locked seats of a showing's section,
 * 1804 its free seats (smart seat choice). Seats are sold by seed rows "soldSeat" and by the ticket
 * orders (table "ticketOrder", see OrderFunctions) that are not reverted.
 */
final class SeatFunctions implements StubServer.Area {

	public void register(final StubServer s) {
		s.on("1123", call -> {
			Map<String, String> plan = s.find("hallPlan", "hallId", call.param("hallId"));
			if (plan == null) {
				call.fail("3001", "影厅不存在");
				return;
			}
			call.body.append("<seatplan cinemaId=\"").append(plan.get("cinemaId")).append("\" hallId=\"")
					.append(plan.get("hallId")).append("\"><effective date=\"").append(plan.get("effective")).append("\">");
			String section = null;
			for (Map<String, String> seat : s.select("seat", "hallId", plan.get("hallId"))) {
				if (!seat.get("sectionId").equals(section)) {
					call.body.append(section == null ? "" : "</section>").append("<section id=\"")
							.append(seat.get("sectionId")).append("\">");
					section = seat.get("sectionId");
				}
				call.body.append("<seat rowId=\"").append(seat.get("rowId")).append("\" rowNum=\"").append(seat.get("rowNum"))
						.append("\" columnId=\"").append(seat.get("columnId")).append("\" columnNum=\"").append(seat.get("columnNum"))
						.append("\" typeInd=\"N\" damagedFlg=\"").append(seat.get("damagedFlg")).append("\" loveInd=\"")
						.append(seat.get("loveInd")).append("\"/>");
				call.count++;
			}
			call.body.append(section == null ? "" : "</section>").append("</effective></seatplan>");
		});
		s.on("1124", call -> seats(s, call, true));
		s.on("1804", call -> seats(s, call, false));
	}

	/** The seats of the section that are taken (taken true) or free, as showSeats/section/seat. */
	private static void seats(StubServer s, StubServer.Call call, boolean taken) {
		List<String> sold = taken(s, call.param("seqNo"), call.param("sectionId"));
		call.body.append("<showSeats cinemaId=\"").append(call.param("cinemaId")).append("\" hallId=\"")
				.append(call.param("hallId")).append("\"><section id=\"").append(call.param("sectionId")).append("\">");
		for (Map<String, String> seat : s.select("seat", "hallId", call.param("hallId"))) {
			String key = seat.get("rowId") + ":" + seat.get("columnId");
			if (seat.get("sectionId").equals(call.param("sectionId")) && sold.contains(key) == taken) {
				call.body.append("<seat rowId=\"").append(seat.get("rowId")).append("\" columnId=\"")
						.append(seat.get("columnId")).append("\"/>");
				call.count++;
			}
		}
		call.body.append("</section></showSeats>");
	}

	/** "rowId:columnId" of the seats sold or held by an order that is not reverted. */
	static List<String> taken(StubServer s, String seqNo, String sectionId) {
		List<String> sold = new ArrayList<String>();
		for (Map<String, String> seat : s.select("soldSeat", "seqNo", seqNo)) {
			if (seat.get("sectionId").equals(sectionId)) {
				sold.add(seat.get("rowId") + ":" + seat.get("columnId"));
			}
		}
		for (Map<String, String> order : s.select("ticketOrder", "seqNo", seqNo)) {
			if (order.get("fieldAreaId").equals(sectionId) && !OrderFunctions.REVERTED.equals(order.get("orderStatus"))) {
				for (String seat : order.get("seatID").split("\\|")) {
					sold.add(seat);
				}
			}
		}
		return sold;
	}
}
