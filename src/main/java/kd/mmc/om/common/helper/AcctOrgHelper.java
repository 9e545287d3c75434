/*
 * Finds the accounting org for a manufacturing or outsourcing org. An org whose fisaccounting
 * property is true is its own answer. Otherwise bos_org_structure is searched in view 10, trying
 * in turn the org itself, the deepest org on its view-15 longnumber path that is in view 10, and
 * view 10's root org. Each step runs only when the one before found nothing, and 0 comes back when
 * even the root is missing.
 */
package kd.mmc.om.common.helper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;

import org.apache.commons.lang3.StringUtils;

public class AcctOrgHelper {
    /**
     * 获取制造或外协组织对应的核算组织
     */
    public Long getAcctOrgByMftOrg(Long mftOrgId) {

        List<String> propertyNameList = new ArrayList<>();
        propertyNameList.add("fisaccounting");

        Map<String, Object> orgProperty = OrgUnitServiceHelper.getOrgProperty(mftOrgId, propertyNameList);
        Boolean isAccounting = (Boolean) orgProperty.get("fisaccounting");

        // 核算组织，返回
        if (isAccounting) {
            return mftOrgId;
        }

        // 非核算组织，通过上级组织关系返回对应的核算组织
        // 查询上级核算组织
        Long parent =
            getParentIdBySelfOrOrgUnitViewCommon(mftOrgId, "10");

        // The helper returns a primitive long, so this is never null; 0 means no org was found.
        return parent;
    }


    /**
     * 返回指定组织视图上级组织，若指定组织本身就是该视图中的组织，则直接返回，否则往上一级上找得到为止 org为组织Id viewType为组织形态（可为long型也可为String型）
     */
    private long getParentIdBySelfOrOrgUnitViewCommon(long orgId, Object viewKey) {
        QFilter filter = new QFilter("org", "=", orgId);
        QFilter filterTreeType = null;
        List<Object> viewList = new ArrayList<>(10);
        // A String key is matched on view.number and any other key on the view id. View 15 is
        // queried alongside it, so one query returns both the org's row in the target view and its
        // view-15 row.
        if (viewKey instanceof String) {
            viewList.add(viewKey);
            viewList.add("15");
            filterTreeType = new QFilter("view.number", "in", viewList);
        }
        else {
            viewList.add(viewKey);
            viewList.add(15L);
            filterTreeType = new QFilter("view", "in", viewList);
        }
        QFilter[] filters = {
            filter,
            filterTreeType};
        String orgUnitLongnumber = "";
        try (DataSet dataSet = QueryServiceHelper.queryDataSet("OrgService.getParentIdBySelfOrOrgUnitView",
            "bos_org_structure", "view,org,longnumber", filters, "longnumber desc")) {
            Iterator<Row> iterator = dataSet.iterator();

            while (iterator.hasNext()) {
                Row row = iterator.next();
                // A view-15 row only supplies the org's longnumber path; any other row is the org
                // itself in the target view and is returned at once.
                if (15L == row.getLong("view")) {
                    orgUnitLongnumber = row.getString("longnumber");
                }
                else {
                    return row.getLong("org");
                }
            }
        }
        // Reached when the org is not in the target view; an empty longnumber means no view-15 row
        // was read.
        return getParentIdBySelfOrOrgUnitView(orgId, viewKey, orgUnitLongnumber);
    }


    /**
     * Walks up the org's view-15 path to the nearest ancestor in the target view, falling back to
     * that view's root org.
     */
    private long getParentIdBySelfOrOrgUnitView(long orgId, Object viewKey, String orgUnitLongnumber) {
        long parentOrgId = 0L;
        // Re-reads the view-15 longnumber, this time matching the view by id, when the caller
        // passed none.
        if (StringUtils.isEmpty(orgUnitLongnumber)) {
            QFilter filterUnit = new QFilter("org", "=", orgId);
            QFilter filterView = new QFilter("view", "=", 15L);
            QFilter[] filterUnits = {
                filterUnit,
                filterView};
            try (DataSet ds =
                QueryServiceHelper.queryDataSet("getParentIdBySelfOrOrgUnitViewByLongNumber", "bos_org_structure",
                    "longnumber", filterUnits, "")) {

                if (ds.hasNext()) {
                    orgUnitLongnumber = ds.next().getString("longnumber");
                }
            }
        }

        QFilter viewFilter = null;
        if (viewKey instanceof String) {
            viewFilter = new QFilter("view.number", "=", viewKey);
        }
        else {
            viewFilter = new QFilter("view", "=", viewKey);
        }
        if (StringUtils.isNotEmpty(orgUnitLongnumber)) {
            // The path holds org numbers joined by '!', so "A!B!C" yields A, B and C as
            // candidates.
            String[] parentNumberArr = orgUnitLongnumber.split("!");
            QFilter numberFilter = new QFilter("org.number", "in", parentNumberArr);
            QFilter[] filterOrgs = {
                numberFilter,
                viewFilter};
            // Descending longnumber with a limit of 1 keeps the greatest path. Of rows "A" and
            // "A!B" in the target view, "A!B", the deeper org, wins.
            try (DataSet dataSet = QueryServiceHelper.queryDataSet("OrgServiceHelper.getSamePropertyParentIDByLongNumber",
                "bos_org_structure", "org", filterOrgs, "longnumber desc", 1)) {
                for (Row row : dataSet) {
                    parentOrgId = row.getLong("org");
                }
            }
        }

        // Still 0 when there was no path or no candidate in the target view.
        if (parentOrgId == 0L) {
            return getViewRootOrgId(viewFilter);
        }
        return parentOrgId;
    }


    /**
     * Returns the first level-1 org with parent 0 in the given view, by ascending longnumber, or 0
     * if there is none.
     */
    private long getViewRootOrgId(QFilter viewFilter) {
        long orgId = 0;
        QFilter parentFilter = new QFilter("parent", "=", 0L);
        QFilter levelFilter = new QFilter("level", "=", 1);
        QFilter[] filters = {
            viewFilter,
            parentFilter,
            levelFilter};
        try (DataSet ds = QueryServiceHelper.queryDataSet("OrgService.getViewRootOrgId", "bos_org_structure",
            "org", filters, "longnumber", 1)) {
            if (!ds.hasNext()) {
                return orgId;
            }
            return ds.next().getLong("org");
        }
    }

}
