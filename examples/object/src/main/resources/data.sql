insert into permission (id, name) values (1, 'ROLE_CONSULT_NOTE');
insert into permission (id, name) values (2, 'ROLE_CREATE_NOTE');
insert into role_group (id, name) values (1, 'Editors');
insert into role_group_permissions (role_group_id, permissions_id) values (1, 1);
insert into role_group_permissions (role_group_id, permissions_id) values (1, 2);
