/*
 * Adapts drawer menu items to an expandable list: setupMenu builds groups from up to four item
 * lists, always in the order navigation, info, settings, customize, skipping null lists. Group
 * rows take their labels from R.array.menu_title_arrays by position and show an up or down arrow
 * for every group after the first. Children of the navigation group bind a holder with an icon and
 * an expand indicator, while children of other groups show only a title. Recycled views are reused
 * only when their tag holds the matching holder type.
 */
package com.lanmenix.generallibrary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class NavDrawerAdapter extends BaseExpandableListAdapter {

    /**
     * The only constructor argument kept; the resource id and item array passed to the constructor
     * are not stored.
     */
    private Context context = null;
    private NavMenuItem navDrawerItem;
    /**
     * View-type ids returned by getChildType; each must stay below getChildTypeCount, which is
     * four.
     */
    private static final int NAVIGATION = 0;
    private static final int CUSTOMIZE = 1;
    private static final int INFO = 2;
    private static final int SETTINGS = 3;


    public NavDrawerAdapter(Context context, int textViewResourceId, NavDrawerItem[] objects) {
        this.context = context;
    }

    /**
     * One drawer section; its type decides which holder and binding getChildView uses for its
     * children.
     */
    public static class Group {
        public enum Type {
            NAVIGATION,
            INFO,
            SETTINGS,
            CUSTOMIZE,
        }

        public Type type;

        ArrayList<NavMenuItem> items = new ArrayList<NavMenuItem>();
    }
    /**
     * Rebuilt by setupMenu; an index in this list is the group position used by every getter and
     * by the title lookup.
     */
    ArrayList<Group> groups = new ArrayList<Group>();

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        int type = 0;
        if (groups.size() > 1 && groupPosition == 1) type = CUSTOMIZE;
        else if (groups.size() > 1 && groupPosition == 2) type = SETTINGS;
        else if (groups.size() > 1 && groupPosition == 3) type = INFO;
        return type;
    }

    @Override
    public int getChildTypeCount() {
        // Four enum constants give four view types, covering the values 0 to 3 that getChildType
        // returns.
        return Group.Type.values().length;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).items.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are child positions, and hasStableIds reports true, so an id stays tied to its
        // position.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        NavMenuItemHolder navMenuItemHolder;
        Group.Type viewType = groups.get(groupPosition).type;
        if (viewType == Group.Type.NAVIGATION) {
            // A recycled view is reused only if its tag is a NavMenuItemHolder; a view tagged with
            // a CustomizeViewHolder from another group is inflated anew.
            if(convertView == null || !(convertView.getTag() instanceof NavMenuItemHolder)) {
                // Make item view
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.navdrawer_item, parent, false);
                NavMenuItemHolder holder = new NavMenuItemHolder();
                holder.title = (TextView)convertView.findViewById(R.id.navmenuitem_label);
                holder.iconView = (ImageView)convertView.findViewById(R.id.navmenuitem_icon);
                holder.image=(ImageView)convertView.findViewById(R.id.expandableIcon);
                holder.layout=(RelativeLayout)convertView.findViewById(R.id.navmenu_layout);
                convertView.setTag(holder);
            }
            navMenuItemHolder = (NavMenuItemHolder)convertView.getTag();
            NavMenuItem currentItem = (NavMenuItem)getChild(groupPosition, childPosition);
            // Set some default stuff
            navMenuItemHolder.title.setText(currentItem.getTitle());
            navMenuItemHolder.iconView.setImageResource(currentItem.getIcon());
            String childTitle = currentItem.getTitle();
            // Reads the static flag on every bind, so the Suggestions indicator follows its
            // current value.
            boolean stress = NavAbstractDrawerActivity.stress;
            // The indicator is visible for the five named titles (compared case-insensitively),
            // and for Suggestions only when stress is false; it is hidden for all other titles.
            // Every branch sets visibility because a recycled view keeps its last state.
            if (childTitle.equalsIgnoreCase("Audios") ||
                    childTitle.equalsIgnoreCase("Test") ||
                    childTitle.equalsIgnoreCase("Cognitive Diary") ||
                    childTitle.equalsIgnoreCase("Worry Box") ||
                    childTitle.equalsIgnoreCase("Journal")) {
                navMenuItemHolder.image.setVisibility(View.VISIBLE);
            } else if (stress && childTitle.equalsIgnoreCase("Suggestions")) {
                navMenuItemHolder.image.setVisibility(View.GONE);
            } else if (!stress && childTitle.equalsIgnoreCase("Suggestions")) {
                navMenuItemHolder.image.setVisibility(View.VISIBLE);
            } else {
                navMenuItemHolder.image.setVisibility(View.GONE);
            }
        } else {
            CustomizeViewHolder customizeViewHolder;
            // Non-navigation children get their own holder type, so a view from the navigation
            // group is not bound as a title-only row.
            if (convertView == null || !(convertView.getTag() instanceof CustomizeViewHolder)) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.navdrawer_item, parent, false);
                CustomizeViewHolder holder = new CustomizeViewHolder();
                holder.title = (TextView)convertView.findViewById(R.id.navmenuitem_label);
                holder.layout=(RelativeLayout)convertView.findViewById(R.id.navmenu_layout);
                convertView.setTag(holder);
            }
            customizeViewHolder = (CustomizeViewHolder)convertView.getTag();
            NavMenuItem currentItem = (NavMenuItem)getChild(groupPosition, childPosition);
            // Set some default stuff
            customizeViewHolder.title.setText(currentItem.getTitle());
        }
        convertView.invalidate();
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        NavMenuItemHolder navMenuItemHolder;
        context.getResources();
        if (convertView == null || !(convertView.getTag() instanceof NavMenuItemHolder)) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.navdrawer_section, parent, false);
        }
        ImageView iconView = (ImageView)convertView.findViewById(R.id.navmenuitem_icon);
        navMenuItemHolder= new NavMenuItemHolder();
        navMenuItemHolder.iconView=iconView;
        TextView labelView = (TextView)convertView.findViewById(R.id.navmenusection_label);
        ImageView image = (ImageView)convertView.findViewById(R.id.expandableIcon);
        RelativeLayout layout = (RelativeLayout)convertView.findViewById(R.id.navLayout);
        // The title is the array entry at groupPosition, so the array order must match the order
        // in which setupMenu adds groups.
        String[] m_titleArray = context.getResources().getStringArray(R.array.menu_title_arrays);
        String title = null;
        for(int i=0,len=m_titleArray.length;i<=len;i++)
        {
            if(groupPosition==i)
            {
                title=m_titleArray[i];
            }
        }
        labelView.setText(title.toString());
        // The first group shows no arrow, and INVISIBLE keeps its space; other groups show an up
        // arrow when expanded and a down arrow when collapsed.
        if (groupPosition != 0) {
            image.setImageResource(isExpanded ?
                    android.R.drawable.arrow_up_float :
                    android.R.drawable.arrow_down_float);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setupMenu(ArrayList<NavMenuItem> customizeMenu, ArrayList<NavMenuItem> navMenu,
                          ArrayList<NavMenuItem> infoMenu, ArrayList<NavMenuItem> settingsMenu) {

        // Clears old groups so repeated calls replace the menu rather than append to it.
        groups.clear();

        if (navMenu != null) {
            Group g1 = new Group();
            g1.type = Group.Type.NAVIGATION;
            g1.items.clear();
            // Copies each caller list into a new ArrayList, so later adds or removes in the
            // caller's list do not change the drawer until setupMenu runs again.
            g1.items = new ArrayList<NavMenuItem>(navMenu);
            groups.add(g1);
        }
        if (infoMenu != null) {
            Group g2 = new Group();
            g2.type = Group.Type.INFO;
            g2.items.clear();
            g2.items = new ArrayList<NavMenuItem>(infoMenu);
            groups.add(g2);
        }
        if (settingsMenu != null) {
            Group g3 = new Group();
            g3.type = Group.Type.SETTINGS;
            g3.items.clear();
            g3.items = new ArrayList<NavMenuItem>(settingsMenu);
            groups.add(g3);
        }
        if (customizeMenu != null) {
            Group g4 = new Group();
            g4.type = Group.Type.CUSTOMIZE;
            g4.items.clear();
            g4.items = new ArrayList<NavMenuItem>(customizeMenu);
            groups.add(g4);
        }
        // Tells the list to requery the counts and views after the groups are replaced.
        notifyDataSetChanged();
    }

    @SuppressWarnings("unused")
    class CustomizeViewHolder {
        public RelativeLayout layout;
        TextView title;
    }

    @SuppressWarnings("unused")
    class NavMenuItemHolder {
        RelativeLayout layout;
        TextView title;
        ImageView image;
        private ImageView iconView;
    }
}
